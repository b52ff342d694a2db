// Stand-in for a Play services ads logging-client setup job, renamed by R8; no ads client here, so the task completes with nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

import tasks.DownloadProgress;

public class mv implements Runnable {
    public final DownloadProgress completion;

    public mv(Context context, int kind, DownloadProgress completion) {
        this.completion = completion;
        this.kind = kind;
        this.target = context;
        this.arg = completion;
    }

    // AndroidX ActivityRecreator's posted jobs: 18 records the token being recreated, 19 unregisters the callbacks
    public final int kind;
    public final Object target;
    public final Object arg;

    public mv(Object target, int kind, Object arg) {
        this.completion = null;
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((q1.e_2) target).b = arg;
            return;
        }
        if (kind == 19) {
            ((android.app.Application) target).unregisterActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks) arg);
            return;
        }
        completion.task.finish(null, null);
    }
}
