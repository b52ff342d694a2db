// Stand-in for Google Mobile Ads' SDK core web view under a readable name; only the members the app calls.
package app.callback;

public class SdkCoreWebView {
}
