// Stand-in for Play services' parcel helper under a readable name; only the members the app calls.
package binder;

public final class ParcelHelper {
    public static final int marker = 0;
}
