// Stand-in for a Play services ads payload settings holder, under the invented name the app uses.
package payload;

public final class Payloads {
    public static final Object defaults = new Object();
}
