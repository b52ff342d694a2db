/*
 * Always runs the base in mode 0, so its items are ExifImageFile objects selected through
 * needsSave, and picks the item layout from viewType.
 */
package app.gallery2;

import V1.w_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import m2.W_2;

import dalvenor.kamap.R;

/**
 * Gallery adapter inflating grid items (view type 0) or linear items with trip details.
 **/
public final class GalleryAdapter extends BaseGalleryAdapter {

    /**
     * GalleryFragment passes 0 for its grid mode and 1 for its linear mode; any non-zero value
     * gets the linear layout.
     */
    public final int viewType;

    public GalleryAdapter(w_2 context, List photos, int viewType) {
        super(context, photos, 0);
        this.viewType = viewType;
    }

    @Override
    public final W_2 d(ViewGroup parent) {
        switch(viewType){
        case 0:
            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.gallery_item_grid, parent, false);
            return new PhotoViewHolder(this, view);
        default:
            final View view2 = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.wycieczki_gallery_item_linear, parent, false);
            // DetailedPhotoViewHolder does not look up its text views itself, so they are wired
            // here before the holder is returned.
            final DetailedPhotoViewHolder holder2 = new DetailedPhotoViewHolder(this, view2);
            holder2.nameView = (TextView)view2.findViewById(R.id.galleryItemName);
            holder2.descriptionView = (TextView)view2.findViewById(R.id.galleryItemDescription);
            return holder2;
        }
    }    
}
