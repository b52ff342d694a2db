// Stand-in for OkHttp's Util.format under a readable name: String.format in Locale.US.
package util;

import java.util.Locale;

public final class CommonUtils {
    public static String format(String format, Object[] args) {
        return String.format(Locale.US, format, args);
    }
}
