// Stand-in for Compose's packed TextUnit helpers, under the invented name the app uses (type in the high bits, float value in the low 32).
package units;

public final class TextUnits {
    public static long typeOf(long packedValue) {
        return packedValue & 0xFF00000000L;
    }

    public static float rawValue(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
    }
}
