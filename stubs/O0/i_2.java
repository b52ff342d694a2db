// Stand-in for Android's Configuration wrapper, renamed by R8; only the members the app calls.
package O0;

public class i_2 implements Iterable<java.util.Map.Entry> {
   public i_2() {}
   // SemanticsConfiguration: its properties by key
   public java.util.Map w = new java.util.LinkedHashMap();

   public java.util.Iterator<java.util.Map.Entry> iterator() {
      return w.entrySet().iterator();
   }
}
