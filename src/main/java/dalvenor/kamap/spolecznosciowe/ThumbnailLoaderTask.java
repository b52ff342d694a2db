/*
 * Background loader for one gallery thumbnail. doInBackground builds a Photo from the path, makes
 * a thumbnail sized by the cache's width and height, and adds it to the shared bitmap cache.
 * onPostExecute shows the result only if the target ImageView's AsyncDrawable still refers to this
 * task.
 */
package dalvenor.kamap.spolecznosciowe;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.gallery2.BitmapSizeCache;
import app.thumbnails.HuffmanNode;
import util.Logger;

import java.lang.ref.WeakReference;

public final class ThumbnailLoaderTask extends AsyncTask {
    public final HuffmanNode cache;
    /**
     * Set only when doInBackground starts; until then GalleryItemViewHolder sees null and treats
     * the task as unrelated.
     */
    public String url;
    /**
     * Weak, so a pending task does not keep a discarded view alive.
     */
    public final WeakReference imageViewRef;

    public ThumbnailLoaderTask(HuffmanNode cache, ImageView imageView) {
        this.cache = cache;
        imageViewRef = new WeakReference(imageView);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap bitmap;
        HuffmanNode huffmanNode = this.cache;
        String url1 = ((String[]) params)[0];
        this.url = url1;
        try {
            bitmap = new Photo(this.url).createThumbnail(huffmanNode.width, huffmanNode.height);
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on getting thumbnail. Reason: "), "a");
            bitmap = null;
        }
        String path = this.url;
        BitmapSizeCache cache1 = (BitmapSizeCache) huffmanNode.cache;
        Bitmap bitmap2 = (Bitmap) cache1.get(path);
        // A bitmap already cached under this path, for example by another task, is kept; the fresh
        // bitmap is still returned for display.
        if (bitmap2 == null) {
            BitmapSizeCache cache2 = (BitmapSizeCache) huffmanNode.cache;
            if (bitmap != null) {
                cache2.put(path, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        ThumbnailLoaderTask task = null;
        Bitmap bitmap = isCancelled() ? null : (Bitmap) result;
        if (bitmap != null && imageViewRef != null) {
            ImageView imageView = (ImageView) imageViewRef.get();
            if (imageView != null) {
                Drawable boundDrawable = imageView.getDrawable();
                if (boundDrawable instanceof AsyncDrawable) {
                    AsyncDrawable asyncDrawable = (AsyncDrawable) boundDrawable;
                    task = (ThumbnailLoaderTask) asyncDrawable.taskRef.get();
                }
            }
            // The view may have been rebound to another photo with a new task, and then this
            // result is dropped.
            if (this == task && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
