/*
 * Handles clicks on the map screen's buttons and on buttons of dialogs it opens. Each listener
 * holds the host activity and one integer action code, and onClick runs the branch for that code.
 * Branches change fields on the activity or static OptionsManager fields, then redraw the map view
 * or start other screens, mostly with request code 1111. Some branches build dialogs whose buttons
 * get new ActionClickListener instances, so one click can lead to another branch here: action 0
 * hands its confirmation to actions 23 and 24. Action 5 passes delayed work to
 * DeferredActionRunnable.
 */
package app.core2;

import android.view.WindowManager;
import android.view.Window;
import app.dialog.DialogUtils;
import app.heightmap.DialogButtonListener;
import app.heightmap.HeightMap;
import app.heightmap.HeightMapLoadTask;
import app.heightmap.Request;
import util.Logger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_legenda;
import dalvenor.kamap.d3.pobierz.c_act_pobierz_start;
import dalvenor.kamap.menu.c_act_menuGlowne;
import dalvenor.kamap.miejsca.c_act_miesca_lista_miejsc;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap.sciezka.c_act_punkty_nowy;
import dalvenor.kamap_pro.c_act_kamap;
import dalvenor.kamap_pro.mapa.c_act_mapa;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction and picks the branch in onClick. Codes that no case matches, such as
	 * the 24 set by action 0, fall to the default branch, which only closes extraDialog.
	 */
	public final int action;
	public final c_act_kamap activity;

	public ActionClickListener(c_act_kamap activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickedView) {
		c_act_kamap hostActivity = activity;
		switch (action) {
			case 0: {
				// exiting is cleared here and set again only when the route confirmation is shown.
				// Both of that dialog's buttons clear it, so it is true only while that dialog is
				// open.
				hostActivity.exiting = false;
				hostActivity.exitDialog.cancel();
				hostActivity.exitDialog.dismiss();
				// Outside route mode the app exits at once. In route mode a second dialog asks for
				// confirmation, with its left button wired to action 23 and its right button to
				// action 24.
				if (!OptionsManager.navState.routeMode) {
					hostActivity.exitApp();
				} else {
					hostActivity.exiting = true;
					// Any earlier extraDialog is dismissed before the field is replaced, so the
					// old one does not stay on screen with nothing referring to it.
					if (hostActivity.extraDialog != null) {
						hostActivity.extraDialog.dismiss();
					}
					hostActivity.extraDialog = new Dialog(hostActivity, R.style.KZAlertDialogTheme);
					hostActivity.extraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					hostActivity.extraDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(hostActivity.getResources().getColor(R.color.color_dialog_becgroud)));
					hostActivity.extraDialog.setContentView(R.layout.dialog_2b);
					// The dialog cannot be cancelled by back or by touching outside, so it closes
					// only through one of its two buttons.
					hostActivity.extraDialog.setCancelable(false);
					LinearLayout linearTemat = (LinearLayout) hostActivity.extraDialog
							.findViewById(R.id.LinearLayout_temat);
					((TextView) hostActivity.extraDialog.findViewById(R.id.TextView_temat))
							.setText(hostActivity.getString(R.string.uwaga));
					((TextView) hostActivity.extraDialog.findViewById(R.id.TextView_wiadomosc))
							.setText(hostActivity.getString(R.string.app_exit_path_rec_confirmation));
					ImageView imageView_icon = (ImageView) hostActivity.extraDialog.findViewById(R.id.ImageView_icon);
					Button button_tak = (Button) hostActivity.extraDialog.findViewById(R.id.button_left);
					button_tak.setText(R.string.text_wyjscie);
					button_tak.setOnClickListener(new ActionClickListener(hostActivity, 23));
					Button btn_Anuluj_wyjscie = (Button) hostActivity.extraDialog.findViewById(R.id.button_right);
					btn_Anuluj_wyjscie.setText(R.string.text_anuluj);
					btn_Anuluj_wyjscie.setOnClickListener(new ActionClickListener(hostActivity, 24));
					hostActivity.extraDialog.show();
					imageView_icon.setVisibility(View.GONE);
				}
				return;
			}
			case 1:
				hostActivity.exiting = false;
				hostActivity.exitDialog.cancel();
				return;
			case 2:
				// Flips pencilActive and keeps the selected state of both the button and its
				// layout in step with it.
				if (hostActivity.pencilActive) {
					hostActivity.pencilActive = false;
					hostActivity.pencilButton.setSelected(false);
					hostActivity.pencilLayout.setSelected(false);
				} else {
					hostActivity.pencilActive = true;
					hostActivity.pencilButton.setSelected(true);
					hostActivity.pencilLayout.setSelected(true);
				}
				return;
			case 3:
				// Removes the last point only when there is an active route holding at least one
				// point. A missing or empty route leaves the map as it is, so there is no removal
				// from an empty list.
				if (OptionsManager.navState.activeRoute != null && !OptionsManager.navState.activeRoute.points.isEmpty()) {
					OptionsManager.navState.activeRoute.removeLast();
					hostActivity.mapView.redrawMode = 0;
					hostActivity.mapView.invalidate();
				}
				return;
			case 4:
				hostActivity.finishRouteEditing();
				return;
			case 5: {
				View view;
				// A hidden panel is shown with its slider button hidden;
				// otherwise the panel itself is hidden.
				if (hostActivity.slideLayout.getVisibility() == View.GONE) {
					hostActivity.slideLayout.setVisibility(View.VISIBLE);
					view = hostActivity.sliderButton;
				} else {
					view = hostActivity.slideLayout;
				}
				view.setVisibility(View.GONE);
				// The Handler belongs to the thread handling the click. After 5000 ms it runs
				// DeferredActionRunnable action 2, which hides the panel and shows the slider
				// button again, unless auto recording is on.
				final Handler handler = new Handler();
				handler.postDelayed(new DeferredActionRunnable(hostActivity, 2), 5000);
				return;
			}
			case 6: {
				// Actions 6 and 7 run the same toggle.
				hostActivity.toggleTrackRecording();
				return;
			}
			case 7: {
				hostActivity.toggleTrackRecording();
				return;
			}
			case 8: {
				// The current map centre is saved before the new point screen starts: longitude
				// goes into posScaleA and latitude into posScaleB.
				OptionsManager.posScaleA = OptionsManager.centerLongitude;
				OptionsManager.posScaleB = OptionsManager.centerLatitude;
				hostActivity.startActivityForResult(
						new Intent(hostActivity.getApplicationContext(), c_act_punkty_nowy.class), 1111);
				return;
			}
			case 9: {
				hostActivity.startRouteEditing();
				// Route editing starts before the check. The info dialog follows unless
				// skipMessage_eydcjatrasy in MyPrefsFile2 equals "checked"; a missing key reads as
				// "NOT checked" and so shows it.
				SharedPreferences sharedPreferences = hostActivity.getSharedPreferences("MyPrefsFile2", 0);
				if (!sharedPreferences.getString("skipMessage_eydcjatrasy", "NOT checked").equals("checked")) {
					Dialog dialog = new Dialog(hostActivity.self, R.style.KZAlertDialogTheme);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					DialogUtils.prepareDialog(dialog.getWindow(),
							new ColorDrawable(hostActivity.getResources().getColor(R.color.color_dialog_becgroud)),
							dialog, R.layout.dialog_2b, true);
					LinearLayout linearTemat = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
					((TextView) dialog.findViewById(R.id.TextView_temat))
							.setText(R.string.dialog_EdycjaTrasy_tytul);
					((TextView) dialog.findViewById(R.id.TextView_wiadomosc))
							.setText(R.string.dialog_EdycjaTrasy_tekst);
					ImageView imageView_icon = (ImageView) dialog.findViewById(R.id.ImageView_icon);
					Button button_tak = (Button) dialog.findViewById(R.id.button_left);
					button_tak.setText(R.string.dalej);
					button_tak.setOnClickListener(new DialogButtonListener(dialog, 19));
					Button btn_Anuluj_wyjscie = (Button) dialog.findViewById(R.id.button_right);
					btn_Anuluj_wyjscie.setText(R.string.d3_act_nie_pokazuj);
					btn_Anuluj_wyjscie.setOnClickListener(new MapMenuClickListener(hostActivity, dialog, 7));
					dialog.show();
					imageView_icon.setVisibility(View.GONE);
				}
				return;
			}
			case 10:
				hostActivity.startActivityForResult(
						new Intent(hostActivity.getApplicationContext(), c_act_miesca_lista_miejsc.class), 1111);
				return;
			case 11:
				// While sunActive is true, the window keeps the screen on. Turning it on also
				// shows a long warning toast, and turning it off clears the window flag again.
				if (hostActivity.sunActive) {
					hostActivity.sunActive = false;
					hostActivity.sunButton.setSelected(false);
					hostActivity.sunLayout.setSelected(false);
					hostActivity.getWindow().clearFlags(128);
				} else {
					hostActivity.sunActive = true;
					hostActivity.sunButton.setSelected(true);
					hostActivity.sunLayout.setSelected(true);
					hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					Toast.makeText(hostActivity.getApplicationContext(), R.string.usypianie_ostrzezenie, Toast.LENGTH_LONG).show();
				}
				return;
			case 12:
				hostActivity.decreaseScale();
				return;
			case 13:
				try {
					hostActivity.startActivity(new Intent(hostActivity.getApplicationContext(), c_act_mapa.class));
				} catch (Throwable e2) {
					Logger.logError(e2, new StringBuilder("Error on opening Google maps. Reason: "), "c_act_kamap");
				}
				return;
			case 14:
				// Each flag is flipped on its own, so flags that differ before the click still
				// differ after it. Action 18 instead sets both flags to one value.
				OptionsManager.drawPlaces = !OptionsManager.drawPlaces;
				OptionsManager.showMapFeatures = !OptionsManager.showMapFeatures;
				hostActivity.mapView.invalidate();
				return;
			case 15:
				hostActivity.startActivityForResult(
						new Intent(hostActivity.getApplicationContext(), c_act_legenda.class), 1111);
				return;
			case 16: {
				// The map's span must be at most 2 degrees in each direction, and the product of
				// the two spans at most 1. Example: spans of 1.5 and 1.0 give 1.5, so the toast
				// shows and nothing else happens. Spans of 0.8 and 1.2 give 0.96, so the view is
				// prepared.
				double cale = OptionsManager.currentMap.maxLatitude - OptionsManager.currentMap.minLatitude;
				double powierzchnia = cale * (OptionsManager.currentMap.maxLongitude - OptionsManager.currentMap.minLongitude);
				if ((OptionsManager.currentMap.maxLatitude - OptionsManager.currentMap.minLatitude > 2)
						|| (OptionsManager.currentMap.maxLongitude - OptionsManager.currentMap.minLongitude > 2) || powierzchnia > 1) {
					Toast.makeText(hostActivity.getApplicationContext(),
							hostActivity.getString(R.string.view_3D_map_too_large_error), Toast.LENGTH_SHORT).show();
					return;
				}
				OptionsManager.gpsFixed = false;
				Activity ownerActivity = hostActivity.self;
				Request request = new Request(ownerActivity);
				HeightMap heightMap = (HeightMap) request.heightMap;
				try {
					// a prepared view opens directly, downloaded data is loaded first, otherwise the download starts
					if (new File(heightMap.mapFilePath).exists()) {
						request.showView();
						return;
					}
					if (!new File(heightMap.altitudeFilePath).exists()) {
						ownerActivity.startActivity(new Intent((Context) request.context, c_act_pobierz_start.class));
						return;
					}
					new HeightMapLoadTask(request).execute(new String[]{""});
					return;
				} catch (Throwable e2) {
					Toast.makeText(OptionsManager.appContext, R.string.d3_blad_przygotowania_widoku, Toast.LENGTH_LONG).show();
				}
				return;
			}
			case 17:
				try {
					// Failures are only logged, so a failed photo action leaves the screen as it
					// was.
					hostActivity.photoHelper.p();
				} catch (Throwable th) {
					Logger.logError(th, new StringBuilder("Error on photo action. Reason: "), "c_act_kamap");
				}
				return;
			case 18: {
				Log.i("Kilkniecie", "klikniecie foto");
				// showMapFeatures alone decides the new value for both flags. photosButton is
				// selected while features are hidden.
				if (OptionsManager.showMapFeatures) {
					OptionsManager.showMapFeatures = false;
					OptionsManager.drawPlaces = false;
					hostActivity.photosButton.setSelected(true);
				} else {
					OptionsManager.showMapFeatures = true;
					OptionsManager.drawPlaces = true;
					hostActivity.photosButton.setSelected(false);
				}
				hostActivity.mapView.invalidate();
				return;
			}


			case 19:
				hostActivity.increaseScale();
				return;
			case 20: {
				hostActivity
						.startActivityForResult(new Intent(hostActivity.getApplicationContext(), c_act_menuGlowne.class),
								1111);
				return;
			}
			case 21: {
				// The registration screen opens with request code 133 only when the activation
				// check fails; otherwise the click does nothing.
				if (!((app.core.AppHelper) hostActivity.accountClient.fourth).checkActivation()) {
					Intent i = new Intent(hostActivity.getApplicationContext(), c_rejestracjaMap.class);
					hostActivity.startActivityForResult(i, 133);
				}
				return;

			}
			case 22: {
				// GPS is toggled without a permission check when navigation is already running.
				// Otherwise it is toggled only when the GPS permission check passes.
				if (OptionsManager.navState.running || new PermissionChecker(hostActivity.self).checkGpsPermission()) {
					hostActivity.toggleGps();
					// The rest runs only when navigation is running after the toggle: the
					// gpsUpdate post after 2000 ms, the permission checks and the dialog.
					if (OptionsManager.navState.running) {
						hostActivity.gpsHandler.postDelayed(hostActivity.gpsUpdate, 2000L);
						PermissionChecker permissionChecker = new PermissionChecker(hostActivity.self);
						boolean gpsEnabled;

						try {
							// A missing location, SD card or camera permission, an exception while
							// checking, or disabled GPS each end the click without a message. Only
							// after all these pass is the GPS dialog considered.
							if (!permissionChecker.hasLocationPermission() || !permissionChecker.hasSdCardPermission()
									|| !permissionChecker.hasCameraPermission()) {
								return;
							}

							gpsEnabled = permissionChecker.checkGpsEnabled();
						} catch (Throwable e2) {
							Logger.logError(e2, new StringBuilder("Error on checking all permissions. Reason: "), "p");
							return;
						}

						if (!gpsEnabled) {
							return;
						}

						SharedPreferences sharedPreferences = hostActivity
								.getSharedPreferences("MyPrefsFile2", 0);
						// Uses the same skip check as action 9, keyed by skipMessage_dialogGPS.
						if (!sharedPreferences.getString("skipMessage_dialogGPS", "NOT checked")
								.equals("checked")) {
							Dialog dialog = new Dialog(hostActivity.self, R.style.KZAlertDialogTheme);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							DialogUtils.prepareDialog(dialog.getWindow(),
									new ColorDrawable(hostActivity.getResources().getColor(R.color.color_dialog_becgroud)),
									dialog, R.layout.dialog_2b, true);
							LinearLayout linearTemat = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
							((TextView) dialog.findViewById(R.id.TextView_temat))
									.setText(R.string.dialog_gps_tytul);
							((TextView) dialog.findViewById(R.id.TextView_wiadomosc))
									.setText(R.string.dialog_gps_tekst);
							ImageView imageView_icon = (ImageView) dialog.findViewById(R.id.ImageView_icon);
							Button button_tak = (Button) dialog.findViewById(R.id.button_left);
							button_tak.setText(R.string.dalej);
							button_tak.setOnClickListener(new DialogButtonListener(dialog, 15));
							Button btn_Anuluj_wyjscie = (Button) dialog.findViewById(R.id.button_right);
							btn_Anuluj_wyjscie.setText(R.string.d3_act_nie_pokazuj);
							btn_Anuluj_wyjscie.setOnClickListener(new MapMenuClickListener(hostActivity, dialog, 4));
							dialog.show();
							imageView_icon.setVisibility(View.GONE);
							return;
						}
					}
				}
				return;
			}
			case 23:
				// Reached from the left button of action 0's confirmation. Navigation is stopped
				// and routeMode cleared before exitApp runs.
				hostActivity.exiting = false;
				hostActivity.extraDialog.cancel();
				hostActivity.extraDialog.dismiss();
				OptionsManager.navState.stop();
				OptionsManager.navState.routeMode = false;
				hostActivity.exitApp();
				return;
			default:
				// Also serves action 24, the right button of that confirmation. extraDialog must
				// be non-null when this branch runs.
				hostActivity.exiting = false;
				hostActivity.extraDialog.cancel();
				return;
		}
	}
}
