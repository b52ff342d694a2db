// Stand-in for a Compose runtime class under the readable name the app uses (SlotTableKt); only the members called.
package app.runtime;

public class SlotTableKt {
   public SlotTableKt() {}
   public static Object error(String p0) { return null; }
   public static int groupSize(int[] p0, int p1) { return 0; }
   public static app.runtime.RememberKey rememberKey = new app.runtime.RememberKey();
   public static int search(Object p0, int p1, int p2) { return 0; }
}
