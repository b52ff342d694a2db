package app.tasks2;

/***
 * Grouping of a String item and a boolean checkbox state.  Both name and
 * checked are public fields; name is final.
 */
public final class CheckableTrip {

    /** String representing the name of this item. */
    public final String name;

    /** boolean to represent the state of the checkbox in this item. */
    public boolean checked;

    /**
     * Create a new CheckableTrip from an existing String.
     *
     * @param label2 String to hold as our name
     */
    public CheckableTrip(final String label2) {
        // checked is updated later by TripCheckListener when the row's checkbox changes.
        name = label2;
        checked = false; //default
    }
}
