// Stand-in for Firebase Installations' id provider: answers an installation id made once and kept in the app's preferences.
package tasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class IdProvider {
    public final Context context;

    public IdProvider(Context context) {
        this.context = context;
    }

    public String getId() {
        SharedPreferences prefs = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        return id;
    }
}
