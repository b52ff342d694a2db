/*
 * Handles button clicks from PermissionChecker's dialogs, chosen by mode. Mode 1 stores "checked"
 * under skipMessage_dialogDoze in ssdawwasas, so checkBatteryOptimization and showDozeDialog skip
 * the doze dialog from then on, and then closes the dialog. Every other mode closes the dialog and
 * opens this package's application details settings. Each branch clears the checker's dialogShown
 * flag so a later check can show a dialog.
 */
package app.core2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import util.Logger;

public final class SettingsClickListener implements View.OnClickListener {
    public final PermissionChecker checker;
    public final Dialog dialog;
    public final Context context;
    public final int mode;

    /**
     * This constructor always sets mode 1; showDozeDialog uses it for its nie_pokazuj_ponownie
     * button.
     */
    public SettingsClickListener(PermissionChecker checker, Context context, Dialog dialog) {
        this.mode = 1;
        this.checker = checker;
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * showSettingsDialog passes mode 0 and showAppSettingsDialog mode 2; both end at the same
     * settings intent.
     */
    public SettingsClickListener(PermissionChecker checker, Dialog dialog, Context context, int mode) {
        this.mode = mode;
        this.checker = checker;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                checker.dialogShown = false;
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Uri.fromParts("package", name, null) builds a package: URI that selects this
                    // app's details page.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } catch (Throwable t) {
                    Logger.logThrowable(t, new StringBuilder("Error on opening application settings. Reason: "), "p");
                }
            break;
        case 1:
        	String dname="skipMessage_dialogDoze";
        	SharedPreferences prefs = context.getSharedPreferences("ssdawwasas", Context.MODE_PRIVATE); 
        	String wartosc="checked";
        	SharedPreferences.Editor editor = prefs.edit();
        	editor.putString(dname, wartosc);
        	// commit() writes synchronously, so the flag is stored before the dialog closes and
        	// the next doze check reads it.
        	editor.commit();
        	
        	dialog.dismiss();
            checker.dialogShown = false;
        	
                break;
        // Mode 2, and any mode other than 0 and 1, behaves like mode 0, apart from the logged
        // message.
        default:
        	dialog.dismiss();
            checker.dialogShown = false;
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Throwable t) {
                Logger.logThrowable(t, new StringBuilder("Error on starting application options. Reason: "), "p");
            }
        }
    }
}
