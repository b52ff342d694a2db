/*
 * MenuAdapter whose rows, built from social_image_menu_item, show an image beside the title and
 * subtitle. Both factory methods inflate the same layout and return a SocialImageViewHolder whose
 * imageView is already looked up, so any layout change must keep both methods in step.
 */
package dalvenor.kamap.spolecznosciowe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.uj;

import m2.W_2;
import menu.MenuAdapter;

import dalvenor.kamap.R;

public final class SocialImageAdapter extends MenuAdapter {
    @Override // menu.MenuAdapter
    public final W_2 createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_image_menu_item, parent, false);
        SocialImageViewHolder holder = new SocialImageViewHolder(this, view);
        holder.imageView = (ImageView) view.findViewById(R.id.socialImage);
        return holder;
    }

    @Override // menu.MenuAdapter
    public final dalvenor.kamap.spolecznosciowe.SocialItemViewHolder createItemHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_image_menu_item, parent, false);
        SocialImageViewHolder holder = new SocialImageViewHolder(this, view);
        holder.imageView = (ImageView) view.findViewById(R.id.socialImage);
        return holder;
    }

    /**
     * Every item must be a SocialImageItem, because SocialImageViewHolder.bind casts to it.
     */
    public SocialImageAdapter(uj[] items) {
        super(items);
    }
}
