// Stand-in for Play services' Preconditions.checkNotNull.
package guard;

public final class NullGuard {
    public static Object check(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
