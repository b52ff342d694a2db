// Stand-in for Twitter Kit's TwitterAuthClient, renamed by R8 (a = the authorization state).
package com.twitter.sdk.android.core.identity;

import android.content.Context;

public class j_2 {
    public final a_2 a;
    /** session manager (b) and auth config (c) */
    public com.twitter.sdk.android.core.i_2 b;
    public com.twitter.sdk.android.core.m_2 c;

    public j_2(Context context) {
        this.a = new a_2(context);
    }
}
