// Stand-in for a Compose runtime class under the readable name the app uses (SlotTable); only the members called.
package app.runtime;

public class SlotTable {
   public SlotTable() {}
   public java.util.HashMap anchors;
   public int[] groups;
   public java.util.ArrayList keys;
   public int size;
   public int version;
   public boolean writing;
}
