// Stand-in for renamed library code (w.e_2); only the members the app calls.
package w;

public class e_2 {
   public e_2() {}
   public e_2(int p0) {}
   public Object put(String p0, String p1) { return null; }
}
