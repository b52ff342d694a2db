/*
 * Builds the item views for a gallery list in one of two styles chosen at construction. When
 * viewType is 0 it inflates a grid cell held by a GalleryItemViewHolder. Any other value inflates
 * a linear row held by a DetailedItemViewHolder, and this method binds that holder's name and
 * description text views.
 */
package dalvenor.kamap.spolecznosciowe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.gallery2.BaseGalleryAdapter;
import V1.w_2;
import m2.W_2;

import dalvenor.kamap.R;

public final class GalleryAdapter extends BaseGalleryAdapter {

 public final int viewType;

  public GalleryAdapter(w_2 activity, List items, int viewType) {
    // The base constructor always receives 1, whatever style is chosen; only viewType carries the
    // layout choice.
    super(activity, items, 1);
    this.viewType = viewType;
  }

  @Override
  public final W_2 d(ViewGroup parent) {
    switch (viewType) {
      case 0:
      {
        // Inflating with attachToRoot false takes layout params from the parent but leaves
        // attaching the view to the list.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_item_grid, parent, false);
        
        GalleryItemViewHolder vh = new GalleryItemViewHolder(this, v);
        return vh;
      }
      default:
      {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_item_linear, parent, false);
        
        DetailedItemViewHolder vh = new DetailedItemViewHolder(this, v);
        vh.nameTextView = (TextView)v.findViewById(R.id.galleryItemName);
        vh.descriptionTextView = (TextView)v.findViewById(R.id.galleryItemDescription);
        return vh;
      }
    }
  }
}
