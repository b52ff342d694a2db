// Stand-in for Compose's TextUnitType, under the invented name the app uses.
package units;

public final class TextUnitType {
    public static boolean equalsType(long first, long second) {
        return first == second;
    }
}
