// Stand-in for a Play services ads no-op job, renamed by R8; completes the task with nothing.
package com.google.android.gms.internal.ads;

import tasks.DownloadProgress;

public class rn implements Runnable {
    public final DownloadProgress completion;

    public rn(int kind, DownloadProgress completion) {
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.task.finish(null, null);
    }
}
