// Stand-in for EmojiCompat's MetadataRepo, renamed.
package repo;

import android.graphics.Typeface;

public class AppContextHolder {
    public final Typeface typeface;
    public final Object metadata;

    public AppContextHolder(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
