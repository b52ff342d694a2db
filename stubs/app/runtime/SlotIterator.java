// Stand-in for renamed library code (app.runtime.SlotIterator); only the members the app calls.
package app.runtime;

public class SlotIterator {
   public SlotIterator() {}
   public SlotIterator(Object p0, int p1, int p2) {}
}
