// Stand-in for renamed library code (D7.m_2); only the members the app calls.
package D7;

public class m_2 {
   public m_2() {}
   /** listOf(element): hands on to java.util.Collections.singletonList. */
   public static java.util.List u(Object p0) { return java.util.Collections.singletonList(p0); }
}
