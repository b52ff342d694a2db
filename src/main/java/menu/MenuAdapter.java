package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.uj;

import m2.W_2;
import m2.z_2;

import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.SocialItemViewHolder;

/**
 * Adapter of the menu screens: one row per uj item, title and subtitle. A tap on a row is passed
 * with its position to listener, which must implement OnSocialItemClickListener.
 */
public class MenuAdapter extends z_2 {
    public final uj[] items;
    public Object listener;

    public MenuAdapter(uj[] items) {
        this.items = items;
    }

    @Override
    public final int a() {
        return items.length;
    }

    @Override
    public final void c(W_2 holder, int position) {
        ((SocialItemViewHolder) holder).bind(items[position]);
    }

    @Override
    public final W_2 d(ViewGroup parent) {
        return createHolder(parent);
    }

    public W_2 createHolder(ViewGroup parent) {
        return createItemHolder(parent);
    }

    public SocialItemViewHolder createItemHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_menu_item, parent, false);
        return new SocialItemViewHolder(this, view);
    }
}
