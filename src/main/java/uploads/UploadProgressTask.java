package uploads;

import dalvenor.kamap.spolecznosciowe.UploadResultActivity;

/**
 * Moves the upload screen's bar to the finished photos and runs again a second later, until the
 * screen removes it.
 */
public final class UploadProgressTask implements Runnable {
    public final UploadResultActivity activity;

    public UploadProgressTask(UploadResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setProgress(activity.completedUploads * 100);
        activity.handler.postDelayed(this, 1000);
    }
}
