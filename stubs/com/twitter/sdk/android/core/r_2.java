// Stand-in for Twitter Kit's TwitterSession, renamed by R8 (c = user name).
package com.twitter.sdk.android.core;

public class r_2 extends j_2 {
    public final String userName;

    public r_2(long userId, o_2 authToken, String userName) {
        super(authToken, userId);
        this.userName = userName;
    }

    public final String c() {
        return userName;
    }
}
