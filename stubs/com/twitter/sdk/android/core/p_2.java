// Stand-in for Twitter Kit's TwitterCore, renamed by R8 (i = check started, j = instance, k = SSL socket factory; E = auth config,
// B = session manager, w.c = background executor).
package com.twitter.sdk.android.core;

import javax.net.ssl.SSLSocketFactory;

import executors.BackgroundExecutor;
import kits.KitRegistry;

public class p_2 {
    private static p_2 instance;

    public final m_2 E;
    public final i_2 B;
    public final Executors w = new Executors();

    public p_2(m_2 config) {
        this.E = config;
        // no session store: sign-in never succeeds, so nothing is ever persisted
        this.B = new i_2(null);
        synchronized (p_2.class) {
            instance = this;
        }
    }

    public static synchronized p_2 j() {
        if (instance == null) {
            throw new IllegalStateException("Must start Twitter Kit with Fabric.with() first");
        }
        return instance;
    }

    public static void i() {
        if (KitRegistry.instance == null) {
            throw new IllegalStateException("Must start Twitter Kit with Fabric.with() first");
        }
    }

    public final SSLSocketFactory k() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    public static final class Executors {
        public final BackgroundExecutor c = new BackgroundExecutor();
    }
}
