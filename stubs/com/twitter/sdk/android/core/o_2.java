// Stand-in for Twitter Kit's TwitterAuthToken, renamed by R8.
package com.twitter.sdk.android.core;

public class o_2 {
    public final String token;
    public final String secret;

    public o_2(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
