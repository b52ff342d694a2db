// Stand-in for AndroidX core's TypefaceCompatUtil.mmap, renamed: maps a font file into memory.
package files;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileReader {
    public static MappedByteBuffer readBuffer(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Unlike AndroidX's mmap, no cancellation signal is taken, so opening the file cannot be
        // cancelled.
        try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
