// Stand-in for AndroidX collection's MutableScatterSet, renamed by R8; only the members the app calls.
package w;

public class u_2 {
   public u_2() {}
}
