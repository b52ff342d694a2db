// Stand-in for EmojiCompat's MetadataListReader, renamed: reads no emoji metadata.
package parsing;

import java.nio.MappedByteBuffer;

public final class MetadataParser {
    public static Object parse(MappedByteBuffer buffer) {
        return null;
    }
}
