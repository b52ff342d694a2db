package app.tasks2;

import android.widget.CompoundButton;

import app.trail.CheckableListAdapter;

/**
 * The button's tag must be an Integer index into adapter.items, and the item at that index must be
 * a CheckableTrip; otherwise the cast throws.
 */
public final class TripCheckListener implements CompoundButton.OnCheckedChangeListener {

    /** Parent adapter of the item whose checkbox is in this listener. */
    public final CheckableListAdapter adapter;

    /**
     * Create a new TripCheckListener, save parent adapter.
     *
     * @param parent parent adapter
     */
    public TripCheckListener(final CheckableListAdapter parent) {
        adapter = parent;
    }

    /**
     * Update the underlying CheckableTrip's state to match given checkbox.
     *
     * @param button checkbox whose state changed
     * @param isChecked new checkbox state
     */
    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // set the state based on the current box
        final int pos = (Integer) button.getTag();
        ((CheckableTrip) adapter.items.get(pos)).checked = button.isChecked();
    }
}
