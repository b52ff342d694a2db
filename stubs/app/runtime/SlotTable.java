// Stand-in for renamed library code (app.runtime.SlotTable); only the members the app calls.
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
