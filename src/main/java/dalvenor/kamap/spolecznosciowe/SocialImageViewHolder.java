/*
 * View holder that binds the inherited text views and then shows the item's imageResId in
 * imageView. imageView must be set before bind and every item must be a SocialImageItem, or bind
 * throws.
 */
package dalvenor.kamap.spolecznosciowe;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.uj;

import menu.MenuAdapter;

public final class SocialImageViewHolder extends SocialItemViewHolder {
    public ImageView imageView;

    @Override // dalvenor.kamap.spolecznosciowe.SocialItemViewHolder
    public final void bind(uj item) {
        super.bind(item);
        SocialImageItem imageItem = (SocialImageItem) item;
        this.imageView.setImageResource(imageItem.imageResId);
    }

    public SocialImageViewHolder(MenuAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
