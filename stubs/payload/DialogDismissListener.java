// Stand-in for a Play services ads JSON params writer, under the invented name the app uses.
package payload;

import android.util.JsonWriter;

import java.io.IOException;

public interface DialogDismissListener {
    void writeParams(JsonWriter jsonWriter) throws IOException;
}
