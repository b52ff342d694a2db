package app.route.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.Settings;

import java.util.UUID;

/**
 * The registration id of this installation, made once and kept in the preferences, and the map
 * marker icon made from a bitmap.
 */
public final class DeviceIdHelper {
    public static final String PREFS = "DeviceIdHelper";
    public static final String KEY = "registration_id";

    /** The stored id, or null when none has been made yet. */
    public static String find(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }

    public static String create(Context context) {
        String id = UUID.randomUUID().toString();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY, id);
        editor.commit();
        return id;
    }

    /** Used when no id was made: the device's ANDROID_ID, or "0" without one. */
    public static String getDefaultId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "0" : id;
    }

    /** The marker icon for the map: the bitmap itself. */
    public static Object fromBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
