// Stand-in for Twitter Kit's Session, renamed by R8 (a = auth token, b = id).
package com.twitter.sdk.android.core;

public class j_2 {
    public final Object authToken;
    public final long id;

    public j_2(Object authToken, long id) {
        this.authToken = authToken;
        this.id = id;
    }

    public final Object a() {
        return authToken;
    }

    public final long b() {
        return id;
    }
}
