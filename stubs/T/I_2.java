// Stand-in for renamed library code (T.I_2); only the members the app calls.
package T;

public class I_2 {
   public I_2() {}
   public I_2(Object p0, int p1) {}
}
