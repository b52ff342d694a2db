/*
 * Base view holder for social menu rows. It finds the title and subtitle views, writes an item's w
 * and x text into them in bind, and registers itself as the row's click listener, so taps reach
 * the adapter's listener with the value of b().
 */
package dalvenor.kamap.spolecznosciowe;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.uj;

import m2.W_2;
import menu.MenuAdapter;

import dalvenor.kamap.R;

public class SocialItemViewHolder extends W_2 implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;

    public SocialItemViewHolder(MenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(R.id.socialTitle);
        this.subtitleView = (TextView) itemView.findViewById(R.id.socialSubtitle);
        // Registering in the constructor means every holder reacts to taps without further setup.
        itemView.setOnClickListener(this);
    }

    public void bind(uj item) {
        this.titleView.setText(item.w);
        this.subtitleView.setText(item.x);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // listener must implement OnSocialItemClickListener. When it is null, clicks are
        // ignored.
        OnSocialItemClickListener listener = (OnSocialItemClickListener) adapter.listener;
        if (listener != null) {
            listener.onItemClick(b());
        }
    }
}
