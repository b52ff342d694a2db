// Stand-in for Kotlin's Random.Default, renamed by R8.
package random;

public final class Randoms {
    public static final RandomSource DEFAULT = new RandomSource(kotlin.random.Random.Default);
}
