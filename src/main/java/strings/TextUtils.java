package strings;

/** Text checks of the registration forms. */
public final class TextUtils {
    /** True when the text holds something besides white space. */
    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }
}
