// Stand-in for androidx.browser's CustomTabsSession under a readable name.
package browser;

public class RequestBuilder {
    public Object componentName;
    public Object callback;
    public Object sessionId;
}
