// Stand-in for Kotlin string helpers, renamed by R8: concat(a, b) is a + b, buildUrl(url, query) is url + query.
package text;

public final class PathUtils {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String buildUrl(String url, String query) {
        return url + query;
    }
}
