// Stand-in for Kotlin's GeneratorSequence, renamed by R8; hands on to kotlin.sequences.SequencesKt.generateSequence.
package N7;

import java.util.Iterator;

public final class g_2 implements app.sequence.Sequence {
    public final P7.a_2 initial;
    public final P7.c_2 next;

    public g_2(P7.a_2 initial, P7.c_2 next) {
        this.initial = initial;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return kotlin.sequences.SequencesKt.generateSequence(initial, next).iterator();
    }
}
