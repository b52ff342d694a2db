// Stand-in for Kotlin's CharsKt.checkRadix under a readable name: radix must lie in 2..36.
package text;

public final class Digits {
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
