/*
 * Pairs one list row's label TextView with its CheckBox so both views can be kept and reached
 * together as one object.
 */
package app.tasks2;

import android.widget.CheckBox;
import android.widget.TextView;

public final class TripItemViewHolder {
    public TextView label;
    public CheckBox checkBox;
}
