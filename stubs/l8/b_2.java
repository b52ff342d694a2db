// Stand-in for renamed library code (l8.b_2); only the members the app calls.
package l8;

public class b_2 {
   public b_2() {}
   /** Util.toImmutableList */
   public static java.util.List w(java.util.List list) { return java.util.Collections.unmodifiableList(new java.util.ArrayList(list)); }
   public static H0.h e;
}
