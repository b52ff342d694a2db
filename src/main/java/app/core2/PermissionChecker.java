/*
 * Checks the runtime conditions the app needs: location permission, GPS provider on, power save
 * off, battery optimization exemption and an account email. When a check fails it shows a dialog
 * built from layout dialog_2b, with buttons wired to ActionClickListener2, SettingsClickListener
 * and other listeners that hold this checker. The instance flag dialogShown allows one such dialog
 * at a time: each show*Dialog returns early while it is set, and ActionClickListener2 and
 * SettingsClickListener clear it when they close their dialog. checkAllPermissions stops at the
 * first failing check, so one call opens at most one dialog.
 */
package app.core2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.AccountResult;
import app.context.AppContextHolder;
import util.Logger;
import app.textinput.ClickActionListener;
import app.ui.DialogButtonListener;
import dalvenor.kamap.R;

public final class PermissionChecker {

	public static final String[] storagePermissions = {
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	
	/**
	 * From API 29 only background location counts, so fine location alone gives false there. Below
	 * 29 either fine or coarse is enough. Any exception is logged and treated as granted,
	 * returning true.
	 */
	public static boolean hasLocationPermission() {
		try {
			if (Build.VERSION.SDK_INT >= 29) {
				return r1.f_2.b(OptionsManager.appContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION)==PackageManager.PERMISSION_GRANTED;
			} else {
				return r1.f_2.b(OptionsManager.appContext, Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED ||
					   r1.f_2.b(OptionsManager.appContext, Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED;
			}
		} catch (Exception e) {
			Logger.logException(e, new StringBuilder("Error during checking GPS permissions. Reason: "), "p");
			return true;
		}
	}

	/**
	 * Hosts every dialog and is the context for permission requests and settings intents.
	 */
	public final Activity activity;
	/**
	 * Set by each show*Dialog after show() and cleared by the listeners that close the dialog. It
	 * keeps a second dialog from stacking on an open one.
	 */
	public boolean dialogShown = false;

	public PermissionChecker(Activity activity) {
		this.activity = activity;
	}

	/** Check all implemented permission methods. Any problem means false. */
	public final boolean checkAllPermissions() {
		// The order of the && chain decides which dialog appears. For example, if location
		// permission is missing, only the settings dialog opens, and the GPS, power save and
		// battery checks never run.
		try {
			return checkGpsPermission() && checkGpsEnabled()
					&& checkPowerSaveMode() && checkBatteryOptimization();
		} catch (Exception anyException) {
			Logger.logException(anyException, new StringBuilder("Error on checking all permissions. Reason: "), "p");
			return false;
		}
	}

	/**
	 * Below API 23 ok stays true, so the check passes. When the app is not exempt, the stored skip
	 * flag can still pass it; otherwise the doze dialog is shown and false is returned. Any
	 * exception is logged and the check passes.
	 */
	public final boolean checkBatteryOptimization() {
		Context context1 = activity;
		try {
			PowerManager powerManager = (PowerManager) OptionsManager.appContext
					.getSystemService(Context.POWER_SERVICE);
			boolean ok = true;
			if (Build.VERSION.SDK_INT >= 23) {
				ok = powerManager
						.isIgnoringBatteryOptimizations(OptionsManager.appContext
								.getPackageName());
			}
			if (!ok) {
				SharedPreferences sharedPref = context1.getSharedPreferences(
						"ssdawwasas", Context.MODE_PRIVATE);
				String name = "skipMessage_dialogDoze";
				String value = "NOT checked";
				String s = sharedPref.getString(name, value);
				// The value "checked" is written by SettingsClickListener mode 1, the doze
				// dialog's nie_pokazuj_ponownie button.
				if (s.equals("checked")) {
					return true;
				}
				String title = OptionsManager.appContext
						.getString(R.string.uwaga);
				String message = OptionsManager.appContext
						.getString(R.string.ustawienia_systemu_oszczedzanie_batrerii_tryb_doze);
				showDozeDialog(context1, title, message);
				return false;
			}
		} catch (Exception e) {
			Logger.logException(e, new StringBuilder("Error on checking doze permissions. Reason: "), "p");
		}

		return true;
	}

	/**
	 * Returns true only when the GPS provider is enabled. In every other case, including an
	 * exception, it returns false, showing a dialog when that is possible.
	 */
	public final boolean checkGpsEnabled() {
		try {
			LocationManager service = (LocationManager) OptionsManager.appContext
					.getSystemService(Context.LOCATION_SERVICE);
			if (service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				return true;
			}
			String title = OptionsManager.appContext.getString(R.string.uwaga);
			String message = OptionsManager.appContext
					.getString(R.string.ustawienia_systemu_brak_gps);
			// With doubleButton false only the dalej button stays; it runs action 3, which opens
			// location source settings.
			showInfoDialog(activity, title, message, false, 3);
		} catch (Exception e) {
			Logger.logException(e, new StringBuilder("Error during checking GPS enabled. Reason: "), "p");
		}
		return false;
	}

	/** Requests (runtime) permissions of Location type. */
	public final void requestLocationPermissions() {
		try {
			// The API 29+ request includes ACCESS_BACKGROUND_LOCATION, matching the only
			// permission hasLocationPermission checks on those versions. From API 30 it is
			// requested on its own, after fine location has been granted.
			if (Build.VERSION.SDK_INT >= 29) {
				String[] permissions = {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_BACKGROUND_LOCATION,
				};
				if (Build.VERSION.SDK_INT >= 30) {
					permissions = r1.f_2.b(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							? new String[] { Manifest.permission.ACCESS_BACKGROUND_LOCATION }
							: new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
				}
				q1.d_2.e(activity, permissions, 11);
				return;
			}
			// Below API 29 fine and coarse are requested together, matching the either-or test in
			// hasLocationPermission.
			String[] permissions = {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION };
			q1.d_2.e(activity, permissions, 11);
		} catch (Exception e) {
			Logger.logException(e, new StringBuilder("Error during setting GPS permissions. Reason: "), "p");
		}
	}

	/**
	 * Returns false both when the settings dialog opens and when it is suppressed because another
	 * dialog is already showing.
	 */
	public final boolean checkGpsPermission() {
		try {
			if (hasLocationPermission()) return true;
			String title = OptionsManager.appContext.getString(R.string.uwaga);
			String message = OptionsManager.appContext
					.getString(R.string.ustawienia_systemu_brak_uprawnien_gps);
			showSettingsDialog(activity, title, message);
		} catch (Exception e) {
			Logger.logException(e, new StringBuilder("Error on checking GPS permission. Reason: "), "p");
		}
		return false;
	}

	/** Check if the application has storage permissions. */
	public final boolean hasSdCardPermission() {
		try {
			// Only write permission is tested. A throwable is logged and counted as granted, so
			// the method returns true.
			if (r1.f_2.b(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) return false;
		} catch (Throwable t) {
			Logger.logThrowable(t, new StringBuilder("Error on checking SD card permissions. Reason: "), "p");
		}
		return true;
	}

	/** Check if the application may use the camera. */
	public final boolean hasCameraPermission() {
		// This call is not wrapped, so any exception reaches the caller.
		return r1.f_2.b(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	/** Check account permissions. */
	public final boolean checkGoogleAccountPermission() {
		try {
			if (Build.VERSION.SDK_INT >= 26) {
				String email = OptionsManager.getEmail();
				if (email == null || email.isEmpty()) {
					try {
						AppContextHolder gac = new AppContextHolder(activity);
						AccountResult result = (AccountResult) gac.accountResult;
						String ae = result.getAccountEmail();
						if (!ae.isEmpty()) {
							OptionsManager.saveEmail(ae);
							email = ae;
						}
					} catch (Throwable t) {
						Log.e("p", "Error on reading/saving Google email. Reason: " + t.getLocalizedMessage());
					}
				}
				// For example, an empty stored email with an empty lookup result goes to
				// askGoogleAccount, which returns true only if the user earlier chose not to be
				// asked again.
				if (email == null || email.isEmpty() || !OptionsManager.isEmailSaved()) return askGoogleAccount();
			} else {
				q1.d_2.e(activity, new String[] { Manifest.permission.GET_ACCOUNTS }, 23);
				boolean eh = true;
				try {
					if (r1.f_2.b(OptionsManager.appContext, Manifest.permission.GET_ACCOUNTS)!=PackageManager.PERMISSION_GRANTED) {
						eh = false;
					}
				} catch (Throwable t) {
					// a failed check is treated like a granted permission
					Log.e("p", "Error on checking account permissions. Reason: " + t.getLocalizedMessage());
				}
				// eh stays true when the check throws, so a failed check continues to the email
				// lookup.
				if (!eh) {
					String title = OptionsManager.appContext.getString(R.string.uwaga);
					String message = OptionsManager.appContext.getString(R.string.ustawienia_systemu_brak_info_konta);
					showAppSettingsDialog(activity, title, message);
					return false;
				}
				try {
					String email = OptionsManager.getEmail();
					if (email == null || email.isEmpty()) {
						try {
							AppContextHolder gac = new AppContextHolder(activity);
							AccountResult result = (AccountResult) gac.accountResult;
							String ae = result.getAccountEmail();
							// Unlike the API 26 branch, the found email is not kept in a local,
							// and the method returns true whether or not an email was found.
							if (!ae.isEmpty()) OptionsManager.saveEmail(ae);
						} catch (Throwable t) {
							Log.e("p", "Error on reading/saving Google email. Reason: " + t.getLocalizedMessage());
						}
					}
				} catch (Throwable t) {
					Logger.logThrowable(t, new StringBuilder("Error on checking account settings. Reason: "), "p");
				}
			}
			return true;
		} catch (Throwable t) {
			Logger.logThrowable(t, new StringBuilder("Error on checking account settings. Reason: "), "p");
			return false;
		}
	}

	/** Check if the battery saving mode is activated. */
	public final boolean checkPowerSaveMode() {
		try {
			PowerManager pm = (PowerManager) OptionsManager.appContext.getSystemService(Context.POWER_SERVICE);
			if (pm.isPowerSaveMode()) {
				String title = OptionsManager.appContext.getString(R.string.uwaga);
				String message = OptionsManager.appContext.getString(R.string.ustawienia_systemu_oszczedzanie_batrerii);
				showInfoDialog(activity, title, message, true, 1);
				return false;
			}
		} catch (Throwable t) {
			Logger.logThrowable(t, new StringBuilder("Error on checking battery settings. Reason:"), "p");
		}

		return true;
	}

	/**
	 * Reached from ActionClickListener2 action 5, whose try catches any exception thrown here. An
	 * exempt app gets the general optimization list. Otherwise it asks for exemption for this
	 * package through a URI such as "package:" plus getPackageName().
	 */
	public final void openBatterySettings() {
		Intent batteryIntent = new Intent();

		String packageName = activity.getPackageName();
		PowerManager pm = (PowerManager) activity
				.getSystemService(Context.POWER_SERVICE);
		if (pm.isIgnoringBatteryOptimizations(packageName))
			batteryIntent
					.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
		else {
			batteryIntent
					.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
			batteryIntent.setData(Uri.parse("package:" + packageName));
		}

		activity.startActivity(batteryIntent);
	}

	/**
	 * Returns true only when googleAccountDoNotAskAgain is true in kamapPreferences. Otherwise it
	 * shows the dialog and returns false, and it also returns false on an exception. It neither
	 * reads nor sets dialogShown.
	 */
	public final boolean askGoogleAccount() {
		Context context = activity;
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(
					"kamapPreferences", Context.MODE_PRIVATE);
			String saveName = "googleAccountDoNotAskAgain";
			final boolean doNotAskAgain = sharedPref.getBoolean(saveName, false);
			if (doNotAskAgain) {
				return true;
			}
			final Dialog dialog = new Dialog(context, R.style.KZAlertDialogTheme);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			int id = R.color.color_dialog_becgroud;
			Drawable d = new ColorDrawable(context.getResources().getColor(id));
			dialog.getWindow().setBackgroundDrawable(d);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog_2b);
			dialog.setCancelable(false);
			TextView textView_temat = dialog.findViewById(R.id.TextView_temat);
			textView_temat.setText(R.string.uwaga);
			TextView textView_wiadomosc = dialog
					.findViewById(R.id.TextView_wiadomosc);
			textView_wiadomosc.setText(R.string.ustawienia_systemu_wybierz_konto);
			ImageView icon = dialog.findViewById(R.id.ImageView_icon);
			Button button = dialog.findViewById(R.id.button_left);
			button.setText(R.string.dalej);
			button.setOnClickListener(new SetupDialogClickListener(this, dialog, 4));
			Button button_right = dialog.findViewById(R.id.button_right);
			button_right.setText(R.string.nie_pokazuj_ponownie);
			button_right.setOnClickListener(new DialogButtonListener(
					(Activity) context, dialog, 6));
			dialog.show();
			icon.setVisibility(View.GONE);
			return false;
		} catch (Exception e) {
			Logger.logException(e, new StringBuilder("Error on asking about Google account. Reason: "), "p");
		}
		return false;
	}

	/** Open local dialog with battery optimization (doze) information, unless the user chose to skip it. */
	public final void showDozeDialog(Context context, String title, String message) {
		if (dialogShown) {
			return;
		}
		SharedPreferences sharedPref = context.getSharedPreferences(
				"ssdawwasas", Context.MODE_PRIVATE);
		String saveName = "skipMessage_dialogDoze";
		String defaultValue = "NOT checked";
		String value = sharedPref.getString(saveName, defaultValue);
		if (value.equals("checked")) {
			return;
		}
		final Dialog dialog = new Dialog(context, R.style.KZAlertDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int id = R.color.color_dialog_becgroud;
		Drawable d = new ColorDrawable(context.getResources().getColor(id));
		dialog.getWindow().setBackgroundDrawable(d);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_2b);
		LinearLayout lay = (LinearLayout)dialog.findViewById(R.id.LinearLayout_temat);
		TextView textView_temat = (TextView)dialog.findViewById(R.id.TextView_temat);
		textView_temat.setText(title);
		TextView textView_wiadomosc = (TextView)dialog.findViewById(R.id.TextView_wiadomosc);
		textView_wiadomosc.setText(message);
		ImageView icon = (ImageView)dialog.findViewById(R.id.ImageView_icon);
		Button button = (Button)dialog.findViewById(R.id.button_left);
		button.setText(R.string.dalej);
		button.setOnClickListener(new SetupDialogClickListener(this, dialog, 2));
		Button button1 = (Button)dialog.findViewById(R.id.button_right);
		button1.setText(R.string.nie_pokazuj_ponownie);
		// SettingsClickListener's three-argument constructor gives mode 1, which stores the skip
		// flag and closes the dialog.
		button1.setOnClickListener(new SettingsClickListener(this, context, dialog));
		dialog.show();
		// The flag is set only after show() returns, so an exception while building the dialog
		// leaves it false and a later check can try again.
		dialogShown = true;
		icon.setVisibility(View.GONE);
	}

	/** Open local dialog with "bad permissions" information and ask about settings. */
	public final void showSettingsDialog(Context context, String title, String message) {
		if (dialogShown) {
			return;
		}

		final Dialog dialog = new Dialog(context, R.style.KZAlertDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int id = R.color.color_dialog_becgroud;
		Drawable d = new ColorDrawable(context.getResources().getColor(id));
		dialog.getWindow().setBackgroundDrawable(d);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_2b);
		LinearLayout lay = (LinearLayout)dialog.findViewById(R.id.LinearLayout_temat);
		TextView textView_temat = (TextView)dialog.findViewById(R.id.TextView_temat);
		textView_temat.setText(title);
		TextView textView_wiadomosc = (TextView)dialog.findViewById(R.id.TextView_wiadomosc);
		textView_wiadomosc.setText(message);
		ImageView icon = (ImageView)dialog.findViewById(R.id.ImageView_icon);
		Button button = (Button)dialog.findViewById(R.id.button_left);
		button.setText(R.string.ustawienia_systemu_otworz_opcje_aplikacji);
		button.setOnClickListener(new SettingsClickListener(this, dialog, context, 0));
		Button button1 = (Button)dialog.findViewById(R.id.button_right);
		button1.setText(R.string.dalej);
		button1.setOnClickListener(new SetupDialogClickListener(this, dialog, 1));
		dialog.show();
		dialogShown = true;
		icon.setVisibility(View.GONE);
	}

	/** Open local dialog with "bad permissions" information and ask about settings. */
	public final void showAppSettingsDialog(Context context, String title, String message) {
		if (dialogShown) return;

		final Dialog dialog = new Dialog(context, R.style.KZAlertDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int id = R.color.color_dialog_becgroud;
		Drawable d = new ColorDrawable(context.getResources().getColor(id));
		dialog.getWindow().setBackgroundDrawable(d);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_2b);
		LinearLayout lay = (LinearLayout)dialog.findViewById(R.id.LinearLayout_temat);
		TextView textView_temat = (TextView)dialog.findViewById(R.id.TextView_temat);
		textView_temat.setText(title);
		TextView textView_wiadomosc = (TextView)dialog.findViewById(R.id.TextView_wiadomosc);
		textView_wiadomosc.setText(message);
		ImageView icon = (ImageView)dialog.findViewById(R.id.ImageView_icon);
		Button button = (Button)dialog.findViewById(R.id.button_left);
		button.setText(R.string.ustawienia_systemu_otworz_opcje_aplikacji);
		// Mode 2 reaches SettingsClickListener's default branch, which opens the same application
		// details intent as mode 0.
		button.setOnClickListener(new SettingsClickListener(this, dialog, context, 2));
		Button button1 = (Button)dialog.findViewById(R.id.button_right);
		button1.setText(R.string.dalej);
		button1.setOnClickListener(new ClickActionListener(12, this));
		dialog.show();
		dialogShown = true;
		icon.setVisibility(View.GONE);
	}

	/** Open local dialog with information and a "next" button running the given action. */
	public final void showInfoDialog(Context context, String title, String message, boolean doubleButton, int action) {
		if (dialogShown) {
			return;
		}
		final Dialog dialog = new Dialog(context, R.style.KZAlertDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int id = R.color.color_dialog_becgroud;
		Drawable d = new ColorDrawable(context.getResources().getColor(id));
		dialog.getWindow().setBackgroundDrawable(d);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_2b);
		LinearLayout lay = (LinearLayout)dialog.findViewById(R.id.LinearLayout_temat);
		TextView textView_temat = (TextView)dialog.findViewById(R.id.TextView_temat);
		textView_temat.setText(title);
		TextView textView_wiadomosc = (TextView)dialog.findViewById(R.id.TextView_wiadomosc);
		textView_wiadomosc.setText(message);
		ImageView icon = (ImageView)dialog.findViewById(R.id.ImageView_icon);
		Button button = (Button)dialog.findViewById(R.id.button_left);
		button.setText(R.string.dalej);
		button.setOnClickListener(new ActionClickListener2(this, dialog, action, 0));
		Button button1 = (Button)dialog.findViewById(R.id.button_right);
		button1.setText(R.string.anuluj);
		button1.setOnClickListener(new SetupDialogClickListener(this, dialog, 3));
		dialog.show();
		dialogShown = true;
		// The cancel button is hidden after show(); the GPS-off dialog passes false, while the
		// power save dialog keeps both buttons.
		if (!doubleButton) {
			button1.setVisibility(View.GONE);
		}
		icon.setVisibility(View.GONE);
	}
}
