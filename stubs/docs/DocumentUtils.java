// Stand-in for AndroidX DocumentFile's DocumentsContractApi19.queryForString under a readable name; asks the platform ContentResolver.
package docs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class DocumentUtils {

    /** The column's text for the document at uri, or null when it cannot be read. */
    public static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
