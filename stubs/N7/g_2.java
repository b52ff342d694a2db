// Stand-in for Kotlin's GeneratorSequence, renamed by R8: the initial value, then next(previous) until it gives null.
package N7;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class g_2 implements app.sequence.Sequence {
    public final P7.a_2 initial;
    public final P7.c_2 next;

    public g_2(P7.a_2 initial, P7.c_2 next) {
        this.initial = initial;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            Object item;
            int state = -2; // -2 not started, -1 to compute, 0 done, 1 ready

            private void advance() {
                item = state == -2 ? initial.c() : next.j(item);
                state = item == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    advance();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                state = -1;
                return item;
            }
        };
    }
}
