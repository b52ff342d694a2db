/*
 * Loads a thumbnail off the main thread. doInBackground takes the path from params[0], decodes it
 * through ExifImageFile at the request's width and height, and caches it by path. onPostExecute
 * then sets the bitmap only if the view still shows a TaskBitmapDrawable pointing back to this
 * task. The view is held weakly, so a view that has been dropped is skipped.
 */
package app.gallery2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import util.Logger;
import app.thumbnails.HuffmanNode;

public final class ThumbnailTask extends AsyncTask {

    public String path;
    public final HuffmanNode request;
    public final WeakReference viewRef;

    public ThumbnailTask(HuffmanNode request, ImageView imageView) {
        this.request = request;
        this.viewRef = new WeakReference(imageView);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap bitmap = null;
        HuffmanNode huffmanNode = this.request;
        this.path = ((String[]) params)[0];
        try {
            ExifImageFile exifImageFile = new ExifImageFile(this.path);
            exifImageFile.callback = null;
            exifImageFile.initFromPath(this.path);
            bitmap = exifImageFile.decodeScaled(huffmanNode.width, huffmanNode.height);
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on getting thumbnail. Reason: "), "a");
        }
        String key = this.path;
        // Stores only when f finds nothing under this path, so an existing entry is kept.
        if (((Bitmap) ((BitmapSizeCache) huffmanNode.cache).f(key)) == null) {
            ((BitmapSizeCache) huffmanNode.cache).j(key, bitmap);
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (isCancelled()) bitmap = null;
        ThumbnailTask thumbnailTask = null;
        // A cancelled task or a missing bitmap leaves the view unchanged.
        if (this.viewRef == null || bitmap == null) {
            return;
        }
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof TaskBitmapDrawable) {
                thumbnailTask = (ThumbnailTask) ((TaskBitmapDrawable) drawable).taskRef.get();
            }
        }
        // only the task still bound to the view may set its bitmap
        if (this == thumbnailTask && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
