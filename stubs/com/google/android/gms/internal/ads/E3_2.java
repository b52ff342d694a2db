// Stand-in for a handler-backed Executor inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public class E3_2 implements Executor {
    public final Handler handler;

    public E3_2(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
