// Stand-in for Kotlin's EmptyList, renamed by R8; only the members the app calls.
package D7;

public class u_2 {
   public u_2() {}
   /** EmptyList: hands on to java.util.Collections.emptyList(). */
   public static final java.util.List w = java.util.Collections.emptyList();
}
