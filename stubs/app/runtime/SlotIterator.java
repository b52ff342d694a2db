// Stand-in for a Compose runtime class under the readable name the app uses (SlotIterator); only the members called.
package app.runtime;

public class SlotIterator {
   public SlotIterator() {}
   public SlotIterator(Object p0, int p1, int p2) {}
}
