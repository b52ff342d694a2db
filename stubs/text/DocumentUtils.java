// Stand-in for Kotlin's CharSequence helpers (trim, indexOf of a char), renamed by R8; hands on to kotlin.text.StringsKt.
package text;

public final class DocumentUtils {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** indexOf$default: mask value 2 leaves startIndex at 0, value 4 ignoreCase at false. */
    public static int indexOfChar(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.indexOf(text, ch, startIndex, ignoreCase);
    }
}
