// Stand-in for AndroidX EmojiCompat, under the invented name the app uses: no emoji font is loaded (state stays 0, loading).
package compat;

import loading.LoadCallback;

public class EmojiLoader {
    private static final EmojiLoader instance = new EmojiLoader();

    public static EmojiLoader getInstance() {
        return instance;
    }

    public int getLoadState() {
        return 0;
    }

    public void registerInitCallback(LoadCallback callback) {
    }
}
