// Stand-in for Material3's ExposedDropdownMenuBox, renamed by R8; only the members the app calls.
package T;

public class L_2 {
   public L_2() {}
   public L_2(Object p0, int p1) {}
}
