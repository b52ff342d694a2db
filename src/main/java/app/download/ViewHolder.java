/*
 * Holds references to a list row's name view, size view and container view.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

public final class ViewHolder {
   public TextView nameView;
   public TextView sizeView;
   public View container;
}
