// Stand-in for Kotlin's IntRange (IntProgression), renamed by R8.
package ranges;

public class IntSpan {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
