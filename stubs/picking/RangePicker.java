// Stand-in for Kotlin's RandomKt.nextInt(Random, IntRange), renamed by R8: a number from the range, ends included.
package picking;

import random.RandomSource;
import ranges.IntSpan;

public final class RangePicker {
    public static int nextInt(RandomSource random, IntSpan range) {
        if (range.first > range.last) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        if (range.last < Integer.MAX_VALUE) {
            return random.nextInt(range.first, range.last + 1);
        }
        return random.nextInt(range.first - 1, range.last) + 1;
    }
}
