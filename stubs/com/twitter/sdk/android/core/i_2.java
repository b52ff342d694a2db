// Stand-in for Twitter Kit's SessionManager, renamed by R8 (a = active session, c() = restore; f = active session, e = its stored entry,
// c/d = sessions and stored entries by id). Twitter sign-in is not available, so no session is ever stored: it answers signed out.
package com.twitter.sdk.android.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import persistence.PersistedEntry;

public class i_2 {
    public final AtomicReference f = new AtomicReference();
    public final PersistedEntry e;
    public final ConcurrentHashMap c = new ConcurrentHashMap();
    public final ConcurrentHashMap d = new ConcurrentHashMap();

    public i_2(PersistedEntry activeEntry) {
        this.e = activeEntry;
    }

    public final Object a() {
        c();
        return f.get();
    }

    public final void c() {
    }
}
