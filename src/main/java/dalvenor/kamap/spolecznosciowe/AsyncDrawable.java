/*
 * Placeholder bitmap drawable that also holds a weak reference to the thumbnail task loading its
 * ImageView, so binders and the task can recognise which load is current.
 */
package dalvenor.kamap.spolecznosciowe;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class AsyncDrawable extends BitmapDrawable {
    public final WeakReference taskRef;

    public AsyncDrawable(Resources res, Bitmap placeholderBitmap, ThumbnailLoaderTask task) {
        super(res, placeholderBitmap);
        taskRef = new WeakReference(task);
    }
}
