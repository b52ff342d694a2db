// Stand-in for an R8-merged Material3 lambda class (dropdown dismiss); only the members the app calls.
package T;

public class I_2 {
   public I_2() {}
   public I_2(Object p0, int p1) {}
}
