// Stand-in for Okio's ByteString.encodeUtf8 under a readable name; hands on to okio.ByteString.
package bytes;

public final class ByteStrings {
    public static okio.ByteString encodeUtf8(String text) {
        return okio.ByteString.encodeUtf8(text);
    }
}
