// Stand-in for OkHttp's appendQuotedString (form-data names) under a readable name.
package collections;

public final class QuotedStrings {
    public static void appendQuoted(String key, StringBuilder builder) {
        builder.append('"');
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (ch == '\n') {
                builder.append("%0A");
            } else if (ch == '\r') {
                builder.append("%0D");
            } else if (ch == '"') {
                builder.append("%22");
            } else {
                builder.append(ch);
            }
        }
        builder.append('"');
    }
}
