// Stand-in for AndroidX core's FontsContractCompat.FontInfo, renamed.
package fonts;

import android.net.Uri;

public class FontResult {
    public final int resultCode;
    public final Uri fileId;

    public FontResult(int resultCode, Uri fileId) {
        this.resultCode = resultCode;
        this.fileId = fileId;
    }
}
