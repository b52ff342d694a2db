/*
 * Sends a click on a dialog button to one of three targets, chosen by mode. Mode 0 treats target
 * as a PermissionChecker: it closes the dialog, clears the checker's dialogShown flag and runs the
 * step chosen by action. Mode 1 and any other mode cancel the dialog, and finish the registration
 * activity when action is 1. PermissionChecker.showInfoDialog builds it with mode 0, passing
 * action 3 for GPS off and 1 for power save.
 */
package app.core2;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import util.Logger;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;

/**
 * Click action based on integer constant.
 * Used among several dialogs. 
 */
public final class ActionClickListener2 implements View.OnClickListener {
	public final int action;
	public final Object target;
	public final Dialog dialog;
	public final int mode;

	public ActionClickListener2(Object target, Dialog dialog, int action, int mode) {
		this.mode = mode;
		this.target = target;
		this.dialog = dialog;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
		case 0:
			// In mode 0 target must be a PermissionChecker; this cast sits outside the try, so a
			// wrong type is not caught here.
			PermissionChecker ch = (PermissionChecker) target;
			dialog.dismiss();
			// The checker's show*Dialog methods return early while this flag is true, so clearing
			// it lets the next check open a dialog.
			ch.dialogShown = false;
			try {
				switch (action) {
				case 1:
					// Action 1 opens battery saver settings only on API 22 and later; on older
					// versions the click just closes the dialog.
					if (Build.VERSION.SDK_INT >= 22) {
						ch.activity.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
					}
					return;
				case 3:
					ch.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					return;
				case 4:
					ch.requestLocationPermissions();
					return;
				case 5:
					ch.openBatterySettings();
					return;
				case 6:
					q1.d_2.e(ch.activity,
							new String[] { Manifest.permission.GET_ACCOUNTS }, 23);
					return;
				}
			} catch (Exception e) {
				Logger.logException(e, new StringBuilder("Error in selecting action. Reason: "), "p");
			}
			return;
		case 1:
			c_rejestracja_aplikacji activity = (c_rejestracja_aplikacji) target;
			dialog.cancel();
			if (action == 1) {
				activity.finish();
			}
			return;
		// Every mode other than 0 and 1 casts target to c_rejestracjaMap.
		default:
			c_rejestracjaMap activity1 = (c_rejestracjaMap) target;
			dialog.cancel();
			if (action == 1) {
				activity1.finish();
			}
			return;
		}
	}
}
