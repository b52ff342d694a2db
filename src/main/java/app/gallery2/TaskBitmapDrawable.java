package app.gallery2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * Bitmap drawable that weakly remembers a ThumbnailTask, so a finishing task can see whether it is
 * still the one bound to the view.
 */
public final class TaskBitmapDrawable extends BitmapDrawable {

    public final WeakReference taskRef;

    public TaskBitmapDrawable(Resources res, Bitmap bitmap, ThumbnailTask task) {
        super(res, bitmap);
        this.taskRef = new WeakReference(task);
    }
}
