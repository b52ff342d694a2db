// Stand-in for the Twitter SDK's ScribeClient, renamed by R8: scribes nothing.
package com.twitter.sdk.android.core.internal.scribe;

public class a_2 {
    public void e(c_2 item) {
    }
}
