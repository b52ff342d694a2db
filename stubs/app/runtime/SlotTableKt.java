// Stand-in for renamed library code (app.runtime.SlotTableKt); only the members the app calls.
package app.runtime;

public class SlotTableKt {
   public SlotTableKt() {}
   public static Object error(String p0) { return null; }
   public static int groupSize(int[] p0, int p1) { return 0; }
   public static app.runtime.RememberKey rememberKey;
   public static int search(Object p0, int p1, int p2) { return 0; }
}
