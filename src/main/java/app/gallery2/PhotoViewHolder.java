/*
 * Binds an ExifImageFile to a checkbox and a thumbnail and reacts to clicks on either. A thumbnail
 * comes from the adapter's bitmap cache when present. Otherwise a ThumbnailTask loads it,
 * referenced from a TaskBitmapDrawable that shows the adapter placeholder meanwhile, so a recycled
 * view can tell whether its running load is for the same path. Checkbox clicks keep needsSave and
 * the adapter's selected list in step; other clicks select the photo's Trip and start the trip
 * gallery activity.
 */
package app.gallery2;

import V1.s;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import m2.W_2;

import app.thumbnails.HuffmanNode;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;
import dalvenor.kamap.wycieczki.lista_wycieczek.GalleryActivity;

public class PhotoViewHolder extends W_2 implements View.OnClickListener {

    public final CheckBox checkBox;
    public final ImageView imageView;

    public ExifImageFile photo;
    public final BaseGalleryAdapter adapter;
    /**
     * adapter and owner are the same reference: bind reads the loader through adapter, and onClick
     * reaches the selection list and fragments through owner.
     */
    public final BaseGalleryAdapter owner;

    public PhotoViewHolder(BaseGalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        owner = adapter;

        view.setOnClickListener(this);

        checkBox = (CheckBox)view.findViewById(R.id.galleryItemCheckBox);
        checkBox.setOnClickListener(this);
        imageView = (ImageView)view.findViewById(R.id.galleryItemImage);
    }

    public void bind(ExifImageFile photo) {
        this.photo = photo;

        // The check state comes only from needsSave, so a recycled holder shows the new item's
        // state.
        final boolean selected = photo.needsSave;
        checkBox.setChecked(selected);

        HuffmanNode loader = (HuffmanNode)adapter.imageCache;
        final String path = photo.getAbsolutePath();
        // The cache is keyed by absolute path, and a hit is shown at once with no task.
        final Bitmap bitmap = (Bitmap)((BitmapSizeCache)loader.cache).f(path);
        if (bitmap != null) {
            // no background task needed
            imageView.setImageBitmap(bitmap);
        } else {
            boolean cancel = true;

            // check if a task has been launched to load image on ImageView already
            final Drawable taskBitmapDrawable = imageView != null
                    ? imageView.getDrawable()
                    : null;
            ThumbnailTask task = null;
            if (taskBitmapDrawable instanceof TaskBitmapDrawable) {
                TaskBitmapDrawable decorator = (TaskBitmapDrawable)taskBitmapDrawable;
                task = (ThumbnailTask)decorator.taskRef.get();
            }

            // task got from drawable can be null
            if (task != null) {
                String currentPath = task.path;
                // Example: a holder loading path A is rebound to path B, so A's task is cancelled
                // and a new task for B starts. Rebinding to A again instead keeps the running task
                // and starts none.
                if (currentPath != null && currentPath.equals(path)) {
                    // the same image is already being loaded
                    cancel = false;
                } else {
                    // if this task loads other image then cancel
                    task.cancel(true);
                }
            }

            if (cancel) {
                // The placeholder drawable carries the new task, so the next bind of this view can
                // find it.
                task = new ThumbnailTask(loader, imageView);

                final Resources resources = imageView.getContext().getResources();
                TaskBitmapDrawable taskBitmapDrawable2 =
                        new TaskBitmapDrawable(resources, adapter.placeholder, task);

                imageView.setImageDrawable(taskBitmapDrawable2);

                task.execute(new String[]{path});
            }
        }
    }

    @Override
    public final void onClick(View view) {
    	int id = view.getId();

    	final BaseGalleryAdapter sel;
    	s listener;
    	
        if (id == R.id.galleryItemCheckBox) {
            boolean checked = checkBox.isChecked();

            // isChecked already reflects the click, so needsSave and the selected list take the
            // new state; the add has no duplicate check and relies on each click toggling.
            photo.needsSave = checked;
            sel = owner;
            if (checked) {
                sel.selected.add(photo);
            } else {
                sel.selected.remove(photo);
            }

            listener = sel.selectionFragment;
            GalleryFragment selectionListener = (GalleryFragment)listener;
            if (selectionListener != null) {
                selectionListener.adapter.selected.size();
            }
        } else {
            sel = owner;
            listener = sel.clickFragment;
            GalleryFragment frag = (GalleryFragment)listener;
            if (frag != null) {
                frag.j0(false);
                GalleryActivity act = frag.galleryActivity;	
                // adapter.photos and act.galleryItems are the same list, as set up in
                // GalleryFragment.M, so the index found in one picks the same item in the other.
                int id2 = frag.adapter.photos.indexOf(photo);
                // open the gallery of the clicked trip
                OptionsManager.tourManager.selectedTrip = ((ExifImageFile)act.galleryItems.get(id2)).callback;
                // Request code 1111 identifies this launch when the activity receives its result.
                act.startActivityForResult(new Intent(act.getApplicationContext(), c_act_wycieczki_galeria.class), 1111);
            }
        }
    }
}
