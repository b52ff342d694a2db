/*
 * Checks for a connected network and shows OK-button dialogs. One showHint overload keeps a
 * per-key opt-out flag in the MyPrefsFile2 preferences, so the user can silence that message with
 * the negative button.
 */
package app.connection;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state, and the plain hint/message dialog with a title and a text. */
public final class ConnectionChecker {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tells the user there is no internet connection. */
    public static void showNoConnection(Context context) {
        showHint(context, context.getString(dalvenor.kamap.R.string.internet_brak_polaczenia_tytul),
                context.getString(dalvenor.kamap.R.string.internet_brak_polaczenia_opis));
    }

    /**
     * Shown on every call with no preference check; the null listener just lets OK close the
     * dialog.
     */
    public static void showHint(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The hint once more unless "Nie pokazuj ponownie" was chosen for this key (MyPrefsFile2). */
    public static void showHint(Context context, String title, String message, final String key) {
        // Mode 0 is MODE_PRIVATE; the same file is read here and written in the click handler.
        final SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile2", 0);
        // Any stored value other than exactly "checked", including the default "NOT checked", lets
        // the dialog show; key "gps" reads "skipMessage_gps".
        if (prefs.getString("skipMessage_" + key, "NOT checked").equals("checked")) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(dalvenor.kamap.R.string.nie_pokazuj_ponownie, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes synchronously. The flag only affects later calls: this
                        // dialog still closes as buttons normally do.
                        prefs.edit().putString("skipMessage_" + key, "checked").commit();
                    }
                })
                .show();
    }
}
