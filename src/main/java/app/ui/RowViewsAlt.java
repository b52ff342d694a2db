/*
 * The same three public view fields as RowViews, as a separate type with no logic.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class RowViewsAlt {
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
}
