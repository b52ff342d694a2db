// Stand-in for AndroidX DocumentFile's TreeDocumentFile under a readable name; lists children through the platform DocumentsContract.
package tree;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;

public final class DocumentNode {
    public final Context context;
    public final Uri uri;

    public DocumentNode(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public DocumentNode[] listChildren() {
        ArrayList<DocumentNode> children = new ArrayList<>();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        Cursor cursor = null;
        // A failed query keeps the children found so far, as AndroidX does, but logs no warning.
        try {
            cursor = context.getContentResolver().query(childrenUri,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                children.add(new DocumentNode(context, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0))));
            }
        } catch (Exception e) {
            // an unreadable folder lists no children
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return children.toArray(new DocumentNode[0]);
    }
}
