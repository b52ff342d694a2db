// Stand-in for AndroidX's ResourcesCompat.FontCallback under a readable name.
package widgets;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
