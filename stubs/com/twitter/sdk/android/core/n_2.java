// Stand-in for Twitter Kit's TwitterAuthException, renamed by R8.
package com.twitter.sdk.android.core;

public class n_2 extends C7.e_2 {
    public n_2(String message) {
        super(message);
    }
}
