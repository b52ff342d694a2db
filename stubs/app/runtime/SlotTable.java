// Stand-in for renamed library code (app.runtime.SlotTable); only the members the app calls.
package app.runtime;

public class SlotTable {
   public SlotTable() {}
   public Object anchors;
   public Object groups;
   public Object keys;
   public Object size;
   public Object version;
   public Object writing;
}
