// Stand-in for AndroidX core's WindowInsetsCompat, renamed; source.slotFor(type) gives the insets of one type (none here).
package app.tasks;

import graphics.Slot;

public class SlotPool {
    public static final class Source {
        public Slot slotFor(int type) {
            return new Slot(0, 0, 0, 0);
        }
    }

    public final Source source = new Source();
}
