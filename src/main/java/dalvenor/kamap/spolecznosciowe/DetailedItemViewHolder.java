/*
 * Grid cell holder that adds the photo's display name and decoded EXIF user comment to the base
 * thumbnail and checkbox binding.
 */
package dalvenor.kamap.spolecznosciowe;

import android.view.View;
import android.widget.TextView;

import app.gallery2.BaseGalleryAdapter;

public final class DetailedItemViewHolder extends GalleryItemViewHolder {
    /**
     * Neither text view is assigned in this class, so both must be set before bind runs.
     */
    public TextView descriptionTextView;
    public TextView nameTextView;

    @Override
    public final void bind(Photo file) {
        super.bind(file);
        String title = file.displayName;
        nameTextView.setText(title);
        String desc = file.userComment;
        descriptionTextView.setText(desc);
    }

    public DetailedItemViewHolder(BaseGalleryAdapter clickMode, View itemView) {
        super(clickMode, itemView);
    }
}
