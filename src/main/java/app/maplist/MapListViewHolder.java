/*
 * Keeps a row's view, plus title and detail views that MapListAdapter fills in lazily on first
 * use.
 */
package app.maplist;

import android.view.View;
import android.widget.TextView;

public final class MapListViewHolder {
    public final View itemView;
    public TextView titleView = null;
    public TextView detailView = null;
    public MapListViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
