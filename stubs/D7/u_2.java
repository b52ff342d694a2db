// Stand-in for renamed library code (D7.u_2); only the members the app calls.
package D7;

public class u_2 {
   public u_2() {}
   /** EmptyList: hands on to java.util.Collections.emptyList(). */
   public static final java.util.List w = java.util.Collections.emptyList();
}
