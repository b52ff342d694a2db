/*
 * Binds one Photo to a gallery cell: the checkbox mirrors the photo's selected flag, and the
 * thumbnail comes from the adapter's bitmap cache or from a ThumbnailLoaderTask. Each loading
 * ImageView carries an AsyncDrawable placeholder that points at its task. That lets a rebind reuse
 * or cancel the running load, and lets the task tell whether the view still wants its result.
 * Clicks on the checkbox update the adapter's selection, and clicks elsewhere open the photo.
 */
package dalvenor.kamap.spolecznosciowe;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.gallery2.BaseGalleryAdapter;
import app.gallery2.BitmapSizeCache;
import app.thumbnails.HuffmanNode;
import gallery.ui.GalleryFragment;
import m2.W_2;
import dalvenor.kamap.R;

public class GalleryItemViewHolder extends W_2 implements View.OnClickListener {
    public final BaseGalleryAdapter clickContext;
    public Photo currentPhoto;
    public final CheckBox photoCheckBox;
    public final ImageView thumbnailView;
    public final BaseGalleryAdapter sourceContext;

    public void bind(Photo file) {
        this.currentPhoto = file;

        boolean isSelected = file.selected;
        photoCheckBox.setChecked(isSelected);

        HuffmanNode cache = (HuffmanNode) sourceContext.imageCache;
        String url = file.getAbsolutePath();
        // The cache key is the absolute file path, the same key ThumbnailLoaderTask stores under.
        Bitmap bitmap = (Bitmap) ((BitmapSizeCache) cache.cache).get(url);
        if (bitmap != null) {
            thumbnailView.setImageBitmap(bitmap);
        } else {
            ThumbnailLoaderTask currentTask = null;

            ImageView imageView = thumbnailView;
            if (imageView != null) {
                Drawable drawable2 = imageView.getDrawable();
                if (drawable2 instanceof AsyncDrawable) {
                    AsyncDrawable asyncDrawable = (AsyncDrawable) drawable2;
                    currentTask = (ThumbnailLoaderTask) asyncDrawable.taskRef.get();
                }
            }
            // A task's url is set only once doInBackground runs, so a queued task that has not
            // started is cancelled and replaced even for the same file; a running load of this
            // file is left alone and its result fills the view.
            if (currentTask != null) {
                String boundUrl = currentTask.url;
                if (boundUrl != null && boundUrl.equals(url)) {
                    return;
                }
                currentTask.cancel(true);
            }

            // The placeholder must be installed before execute so that onPostExecute finds this
            // task on the view and accepts its bitmap.
            ThumbnailLoaderTask task = new ThumbnailLoaderTask(cache, thumbnailView);
            AsyncDrawable ad = new AsyncDrawable(thumbnailView.getContext().getResources(), sourceContext.placeholder, task);
            thumbnailView.setImageDrawable(ad);
            task.execute(new String[]{url});
        }
    }


    public GalleryItemViewHolder(BaseGalleryAdapter clickMode, View itemView) {
        super(itemView);

        // Both adapter fields point at the same adapter; clicks go through clickContext and cache
        // lookups through sourceContext.
        sourceContext = clickMode;
        clickContext = sourceContext;

        itemView.setOnClickListener(this);

        photoCheckBox = itemView.findViewById(R.id.galleryItemCheckBox);
        photoCheckBox.setOnClickListener(this);

        thumbnailView = itemView.findViewById(R.id.galleryItemImage);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The checkbox has already toggled when its click arrives, so its new state is copied into
        // the photo and the adapter's selection.
        if (id == R.id.galleryItemCheckBox) {
            boolean isSelected = photoCheckBox.isChecked();
            currentPhoto.selected = isSelected;
            if (isSelected) {
                clickContext.selected.add(currentPhoto);
            } else {
                clickContext.selected.remove(currentPhoto);
            }

            GalleryFragment galleryFragment = (GalleryFragment) clickContext.selectionFragment;
            if (galleryFragment != null) {
                galleryFragment.adapter.selected.size();
            }
        } else {
            GalleryFragment fragment = (GalleryFragment) clickContext.clickFragment;
            if (fragment != null) {
                Photo pos = currentPhoto;
                fragment.j0(false);
                fragment.attachedActivity.showPhoto(fragment.adapter.photos.indexOf(pos), true);
            }
        }
    }
}
