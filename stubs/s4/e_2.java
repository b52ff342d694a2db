// Stand-in for Play services' GoogleApiAvailability, renamed by R8 (c = instance).
package s4;

public class e_2 {
    public static final Object c = new e_2();
}
