// Stand-in for Kotlin's Random, renamed by R8; hands on to kotlin.random.Random.
package random;

public class RandomSource {
    public final kotlin.random.Random random;

    public RandomSource(kotlin.random.Random random) {
        this.random = random;
    }

    public int nextInt(int from, int until) {
        return random.nextInt(from, until);
    }
}
