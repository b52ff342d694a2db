package app.trail;

/**
 * One row of the places list: the place's name and description text, whether the row is a trip
 * (only trips can be checked) and its check state.
 */
public final class PlaceRow {
    public String name = "";
    public String description = "";
    public boolean checkState = false;
    public boolean trip = false;
}
