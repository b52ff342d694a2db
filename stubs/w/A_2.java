// Stand-in for AndroidX collection's SimpleArrayMap, renamed by R8; only the members the app calls.
package w;

public class A_2 {
   public A_2() {}
   public Object a(Object p0) { return null; }
}
