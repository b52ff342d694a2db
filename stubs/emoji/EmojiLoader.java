// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig loader, renamed: no downloadable fonts, so fetching fails.
package emoji;

import android.content.Context;

import callbacks.LoadCallback;
import fonts.FontResult;

public class EmojiLoader {
    public final Object lock = new Object();
    public LoadCallback callback;
    public Context context;

    public FontResult fetchFonts() {
        return new FontResult(1, null);
    }

    public void release() {
        synchronized (lock) {
            callback = null;
        }
    }
}
