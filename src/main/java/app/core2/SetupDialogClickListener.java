/*
 * Handles clicks in dialogs owned by a PermissionChecker, with the action code choosing one of
 * five branches. These are: a storage permission request, owner.requestLocationPermissions,
 * owner.openBatterySettings, a plain close, or an account chooser started for result 152. Every
 * branch closes the dialog. The second, third and fourth branches also clear the owner's
 * dialogShown flag.
 */
package app.core2;

import U5.s;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import util.Logger;

public final class SetupDialogClickListener implements android.view.View.OnClickListener {
    public final int action;

    public final PermissionChecker owner;

    public final Dialog dialog;

    public SetupDialogClickListener(PermissionChecker owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        PermissionChecker owner = this.owner;
        Dialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                dialog.cancel();
                Activity activity = owner.activity;

                try {
                    // A nonzero result for either the write or the read name triggers one request
                    // for all of PermissionChecker.storagePermissions with request code 1. When
                    // both results are 0, nothing is requested.
                    int writeState = r1.f_2.b(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    int readState = r1.f_2.b(activity, "android.permission.READ_EXTERNAL_STORAGE");
                    if (writeState != 0 || readState != 0) {
                        q1.d_2.e(activity, PermissionChecker.storagePermissions, 1);
                    }
                } catch (Throwable e) {
                    Logger.logError(e, new StringBuilder("Error on verifying storage permissions. Reason: "), "p");
                }
                break;
            case 1:
                dialog.dismiss();
                // The flag is cleared right after dismiss and before the owner call, so it is
                // false even when that call throws.
                owner.dialogShown = false;

                try {
                    owner.requestLocationPermissions();
                } catch (Throwable e) {
                    Log.e("p", "Ustawienia systemu error: " + e.getMessage());
                }
                break;
            case 2:
                dialog.dismiss();
                owner.dialogShown = false;

                try {
                    owner.openBatterySettings();
                } catch (Throwable e) {
                    Logger.logError(e, new StringBuilder("Error on setting Doze. Reason: "), "p");
                }
                break;
            case 3:
                dialog.dismiss();
                owner.dialogShown = false;
                break;
            default:
                try {
                    // Account chooser limited to Google accounts
                    ArrayList<String> accountTypes = new ArrayList<>(1);
                    accountTypes.add("com.google");
                    s options = new s();
                    // The account-type list is copied from an unmodifiable view into a new
                    // ArrayList, and the remaining option fields are left null or false.
                    options.d = new ArrayList<>(Collections.unmodifiableList(accountTypes));
                    options.c = null;
                    options.a = false;
                    options.f = null;
                    options.b = null;
                    options.e = null;
                    Intent intent = g3.f_2.w(options);
                    owner.activity.startActivityForResult(intent, 152);
                } catch (Throwable e) {
                    Logger.logError(e, new StringBuilder("Error on creating google account dialog. Reason: "), "p");
                }

                // The dialog is cancelled whether or not the chooser could be started.
                dialog.cancel();
        }

    }
}
