// Stand-in for a Play services ads digest helper, under the invented name the app uses: hex digest of a text, null when the algorithm is missing.
package payload;

import java.security.MessageDigest;

public final class Digests {
    public static String hash(String text, String algorithm) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
