/*
 * Shows the selected trip from OptionsManager.tourManager as an HTML description page plus a
 * swipeable photo pager, and returns the user's choice to the caller as a result Intent. onCreate
 * computes each waypoint's distance from the current map centre, sorts the waypoints, builds the
 * page and opens the photo tab when a valid "punkt" index is passed in. The buttons and the dialog
 * switch between the two views or ask to centre the map on a point. Every exit path finishes with
 * result code 1 and extras "wyjdz" and "funkcja", which tell the caller what to do next.
 */
package dalvenor.kamap.wycieczki.galeria;

import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core2.OptionsManager;
import app.tasks2.Trip;
import app.tasks2.TripPoint;
import app.track.TrackPoint;
import app.track.Track;
import app.ui.DialogButtonListener;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import util.Logger;

import gallery.GalleryClickListener;
import gallery.GalleryPagerAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Collections;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_wycieczki_galeria extends BaseActivity {
	public c_act_wycieczki_galeria activity = null;

	public LinearLayout descriptionLayout;
	public PagerSlidingTabStrip tabStrip;
	public Button descriptionButton, photosButton;

	public static final int defaultIndex = 0;
	public int pointIndex = 0;
	public Trip currentTrip;

	public ViewPager pager;
	public ProgressDialog progressDialog;
	/**
	 * Used in case item is not waypoint.
	 */
	public double latitude = 50.0, longitude = 19.0;

	/**
	 * Locks the activity to the orientation it currently shows, so later sensor turns do not
	 * rotate it. getOrientation gives the display rotation in quarter turns (0 to 3). For example,
	 * a portrait configuration with rotation 2 is locked as reverse portrait, and a landscape one
	 * with rotation 1 as normal landscape.
	 */
	public static void toggleOrientation(c_act_wycieczki_galeria c) {
		int currentOrientation = c.getResources().getConfiguration().orientation;
		int r = c.getWindowManager().getDefaultDisplay().getOrientation();
		int mode = 0;
		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
			if (r == 0 || r == 3) {
				mode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else {
				mode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			}
		} else {
			if (r == 1 || r == 0) {
				mode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else {
				mode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;				
			}
		}     

		c.setRequestedOrientation(mode);
	}

	/**
	 * Picks a coordinate from the shared selected trip and either returns it to the caller or
	 * explains why it can't be shown. On the description tab it takes the first in-bounds track
	 * point, or else the first waypoint flagged isWaypoint. On the photo tab it takes the waypoint
	 * at pointIndex.
	 */
	public final void openPointOnMap() {
		boolean valid = false;
		double lat = 0;
		double lon = 0;

		if (descriptionButton.isSelected()) {
			Trip trip = OptionsManager.tourManager.selectedTrip;
			Track track = trip.track;
			// The loops assign lat/lon before testing the flag, so if nothing qualifies they keep
			// the last point scanned, or 0 when the list is empty.
			if ( track != null && track.anyInBounds ) {
				for ( TrackPoint pt: track.points ) {
					lat = pt.latitude;
					lon = pt.longitude;
					if ( pt.inBounds ) {
						valid = true;
						break;
					}
				}
			} else {
				for (TripPoint tripPoint : trip.waypoints) {
					lat = tripPoint.latitude;
					lon = tripPoint.longitude;
					if (tripPoint.isWaypoint) {
						valid = true;
						break;
					}
				}
			}
		} else {
			// Guards against a pointIndex past the end of the list; an out-of-range index leaves
			// lat/lon at 0, so the point is not valid.
			if (OptionsManager.tourManager.selectedTrip.waypoints.size() > this.pointIndex) {
				TripPoint point = OptionsManager.tourManager.selectedTrip.waypoints.get(this.pointIndex);
				lat = point.latitude;
				lon = point.longitude;
				if (point.isWaypoint) {
					valid = true;
				}
			}
		}

		if (valid) {
			// The caller reads these shared centre fields after this activity finishes.
			OptionsManager.centerLatitude = lat;
			OptionsManager.centerLongitude = lon;
			finishWithResult(false);
		} else {
			this.latitude = lat;
			this.longitude = lon;

			// Box test on latitude and longitude. With the last point at 52.2, 21.0 it falls
			// inside and the dialog is shown; at 0, 0 (an empty list) it falls outside and only
			// the toast appears.
			if ( (this.latitude > 55.11450) || (this.latitude< 48.81209) || (this.longitude < 14.01) || (this.longitude > 24.82830) )  {
				// lokalizacja poza POLSKA
				
				Toast customToast = Toast.makeText(getApplicationContext(), R.string.wycieczki_galeria_widocznosc, Toast.LENGTH_LONG);
				customToast.show();
				
			} else {
				final Dialog modalDialog = new Dialog(this, R.style.KZAlertDialogTheme);
				modalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				app.dialog.DialogUtils.prepareDialog(modalDialog.getWindow(), new ColorDrawable(this.getResources().getColor(R.color.color_dialog_becgroud)), modalDialog,
						R.layout.dialog_2b, true);

				LinearLayout subject_container = (LinearLayout) modalDialog.findViewById(R.id.LinearLayout_temat);
				TextView messageView = (TextView) modalDialog.findViewById(R.id.TextView_wiadomosc);
				messageView.setText(R.string.wycieczki_galeria_widocznosc_elementu);
				ImageView img = (ImageView) modalDialog.findViewById(R.id.ImageView_icon);

				Button ok_button = (Button) modalDialog.findViewById(R.id.button_left);
				ok_button.setText(R.string.ok);

				// The listener codes 4 and 10 are passed through unchanged to the two listener
				// classes, which handle OK and cancel.
				ok_button.setOnClickListener(new DialogButtonListener(this, modalDialog, 4));

				Button anuluj_button = (Button) modalDialog.findViewById(R.id.button_right);
				anuluj_button.setText(R.string.anuluj);
				anuluj_button.setOnClickListener(new app.heightmap.DialogButtonListener(modalDialog, 10));
				modalDialog.show();

				// These views are hidden only after show(), once prepareDialog has set up the
				// layout that findViewById returned them from.
				img.setVisibility(View.GONE);

				subject_container.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Swaps the description panel for the pager and tab strip, and marks the photo button as
	 * selected. openPointOnMap uses that selection to decide which point to use.
	 */
	public final void showPhotos() {
		this.pager.setVisibility(View.VISIBLE);
		this.tabStrip.setVisibility(View.VISIBLE);
		this.descriptionLayout.setVisibility(View.GONE);
		this.descriptionButton.setSelected(false);
		this.photosButton.setSelected(true);
	}

	/**
	 * false asks the caller to show the point on the map ("pokaz_punkt"); true selects
	 * "pokaz_punkt_mapa_polski". In this class it is called only with false.
	 */
	public final void finishWithResult(boolean kontynuuj) {
		Intent result = new Intent();
		result.putExtra("wyjdz", "tak");
		result.putExtra("funkcja", kontynuuj == false ? "pokaz_punkt" : "pokaz_punkt_mapa_polski");
		setResult(1, result);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Passes a child activity's exit request on to this activity's own caller. Any other
		// requestCode is ignored.
		if (requestCode == 1111) {
			try {

				// A null data Intent throws here and lands in the catch block, which still
				// finishes with funkcja "nic".
				if (data.getStringExtra("wyjdz") != null && (data.getStringExtra("wyjdz").compareTo("tak") == 0)) {
					Intent result = new Intent();
					result.putExtra("wyjdz", "tak");
					String f = data.getStringExtra("funkcja");
					if (f != null) {
						result.putExtra("funkcja", f);
					} else {
						// A missing funkcja becomes "nic", so the caller always receives that
						// extra.
						result.putExtra("funkcja", "nic");
					}
					setResult(1, result);
					finish();
				}

			} catch (Throwable e) {
				Intent result = Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic");
				setResult(1, result);
				finish();
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.wycieczki_galeria);

		ActionBarHelper actionbar = getActionBarHelper();
		actionbar.setHomeAsUpEnabled(true);
		actionbar.setDisplayOptions(2, 2);

		activity = this;

		// Created for its side effects on the static OptionsManager state that the rest of
		// onCreate reads.
		new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand()) {
			Intent intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);			
			startActivity(intent);			
		}

		currentTrip = OptionsManager.tourManager.selectedTrip;

		// Distances are filled in before sorting, so a comparator that reads distance sees values
		// measured from the current map centre.
		setDistances(OptionsManager.tourManager.selectedTrip, OptionsManager.centerLatitude, OptionsManager.centerLongitude);

		Trip mainTrip = OptionsManager.tourManager.selectedTrip;
		try {
			// Sorting changes the shared waypoint list in place, and any failure is swallowed. The
			// pager and pointIndex lookups later use this sorted order.
			Collections.sort(mainTrip.waypoints, mainTrip.pointComparator);
		} catch (Throwable th) {

		}

		this.descriptionLayout = (LinearLayout) findViewById(R.id.linearLayoutOpis);

		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new GalleryPagerAdapter(this.getSupportFragmentManager()));

		this.tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.tabs);
		this.tabStrip.setViewPager(this.pager);

		tabStrip.setOnPageChangeListener(new com.twitter.sdk.android.core.identity.a_2(8, this));

		// The activity starts on the description tab; the pager is shown only by showPhotos.
		this.pager.setVisibility(View.GONE);
		tabStrip.setVisibility(View.GONE);
		this.pointIndex = 0;

		this.descriptionButton = (Button) this.findViewById(R.id.button_opis);
		descriptionButton.setOnClickListener(new GalleryClickListener(this, 0));

		descriptionButton.setSelected(true);

		this.photosButton = (Button) this.findViewById(R.id.button_zdjecia);
		photosButton.setOnClickListener(new GalleryClickListener(this, 1));

		Button pokaz = (Button) this.findViewById(R.id.button_pokaz);
		pokaz.setOnClickListener(new GalleryClickListener(this, 2));

		WebView opisy = (WebView) findViewById(R.id.WebViewOpis);
		Trip turp = currentTrip;

		// All trip fields are HTML-escaped except description, which is inserted as markup. Any
		// exception while building the page leaves strOut empty, so the WebView loads a blank
		// page.
		String strOut = "";
		try {
			strOut = "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-16LE\">\n<meta name=\"viewport\" content=\"width=100%, initial-scale=1\" />\n</head>\n<body bgcolor=\"#e0e8e7\" >";
			strOut += "\n<div style=\"margin-left: 0px; margin-right: 0px; margin-top: 0px;margin-bottom: 0px; padding: 8px; height: 23px; width: 97%; color: #efefef;position: fixed; top: 0px; left: 0px; background-color:#114e00;font-family: Calibri ;overflow:auto; text-align: center; font-size: large; \" ><b><center>"
					+ escapeHtml(turp.name) + "</center></b></div><div style=\"height: 23px;\"></div>";
			// The title photo block is added only when its file exists on disk.
			File tmp = new File(turp.titlePhotoPath);
			if (tmp.exists()) {
				strOut += "\n<div style=\"margin_top: 0px; background-color:#e0e8e7;font-family: Calibri ; display:inline-block; padding-left: 0px; padding-right: 0px; padding-top:0px; padding-bottom:0px\" >";

				strOut += "\n<center><img src=\"" + "file://" + escapeHtml(turp.titlePhotoPath) + "\" " + "style=\"width: auto;max-width: 100%; height: auto;\"  /></center></div>";
			}

			String inf = "<b>Wycieczka " + escapeHtml(turp.type) + " </b> ";
			if (turp.tags.size() > 0) {
				inf += " (";

				for (String tag : turp.tags) {
					inf += escapeHtml(tag) + ", ";
				}

				// Drops the trailing ", " left by the loop. Tags ["a", "b"] give " (a, b, " and
				// then " (a, b)".
				inf = inf.substring(0, inf.length() - 2);
				inf += ")";
			}

			inf += "<br><b>Ocena:</b> " + turp.rating + "/5";
			inf += " ,<b>Trudno\u015b\u0107:</b> " + escapeHtml(turp.difficulty);

			File t = new File(turp.baseDir);

			if (t.exists()) {
				DecimalFormat formatter = new DecimalFormat("#.#");
				// Rounds to at most one decimal: 12.34 becomes "12.3" and 5.0 becomes "5". The
				// length line is shown only when the trip's base directory exists.
				String condition = formatter.format(turp.length);
				inf += ",<br><b>D\u0142ugo\u015b\u0107:</b> " + condition + " km";
			}

			strOut += "\n<div style=\"margin-top: 1px;margin-bottom: 5px; padding: 5px; color: #222222; background-color:#fefefe;font-family: Calibri;font-size: medium; overflow:auto; border-style:solid; border-width: thin; border-color:#004f43;\" >"
					+ inf + "</div>";
			strOut += "\n<div style=\"margin-top: 5px;margin-bottom: 0px; padding: 5px; color: #222222; background-color:#ccedcc;font-family: Calibri ;overflow:auto; border-style:solid; border-width: thin; border-color:#004f43; text-align: center;\" ><b>Opis</b></div>";
			strOut += "\n<div style=\"margin-top: -1px;margin-bottom: 0px; padding: 5px; color: #222222; background-color:#fefefe;font-family: Calibri ;overflow:auto; border-style: solid; border-width: thin; border-color:#004f43;\" >"
					+ turp.description;
			strOut += "<br><br><b>Data utworzenia: </b>" + escapeHtml(turp.creationDate) + "<br><b>Autor: </b>" + escapeHtml(turp.author);

			strOut += "</div>";

			String wykres = "wykres.png";

			// baseDir is joined to the file name with no separator, so it must already end with
			// one for the chart to be found.
			if (((new java.io.File(turp.baseDir + wykres)).exists())) {

				String chart = "\n<div style=\"margin_top: 10px; background-color:#ffffff;font-family: Calibri ; display:inline-block; padding-left: 0px; padding-right: 0px; padding-top:0px; padding-bottom:0px\" >";

				chart += "\n<center><img src=\"" + "file://" + escapeHtml(turp.baseDir + wykres) + "\" " + "style=\"width: auto;max-width: 100%; height: auto;\"  /></center></div>";

				strOut += "\n<div style=\"margin-top: 5px;margin-bottom: 5px; padding: 5px; color: #222222; background-color:#fefefe;font-family: Calibri;font-size: medium; overflow:auto; border-style:solid; border-width: thin; border-color:#004f43;\" >"
						+ chart + "</div>";
			}

			strOut += "\n</body>\n</html>";

		} catch (Throwable th) {
			strOut = "";
		}

		opisy.loadDataWithBaseURL("", strOut, "text/html", "utf-8", "");

		Bundle extras = getIntent().getExtras();
		try {
			// A missing "punkt" extra gives -1, and null extras throw into the empty catch; in
			// both cases the description tab stays visible. Index 2 with five waypoints opens
			// photo page 2.
			int index = extras.getInt("punkt", -1);
			if ((OptionsManager.tourManager.selectedTrip.waypoints.size() > index) && index >= 0) {
				this.pager.setCurrentItem(index);
				this.showPhotos();
			}
		} catch (Throwable th) {

		}

		// With no waypoints there are no photos to switch to, so the top panel holding the tab
		// buttons is hidden.
		if (OptionsManager.tourManager.selectedTrip.waypoints.size() == 0) {
			LinearLayout upperPanel = ((LinearLayout) this.findViewById(R.id.linearLayoutTop));
			upperPanel.setVisibility(View.GONE);
		}

	}

	private static String escapeHtml(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Stores each waypoint's distance in metres from the given point onto the waypoint itself,
	 * changing the shared trip.
	 */
	private void setDistances(Trip turp, double latitude, double longitude) {
		for (TripPoint tripPoint : turp.waypoints) {
			tripPoint.distance = Trip.distanceMeters(latitude, longitude, tripPoint.latitude, tripPoint.longitude);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent ev) {

		// The back key returns "wyjdz" = "nie", so the caller stays open; the key is still passed
		// on to super afterwards.
		if (keyCode == 4) {
			Intent result = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
			setResult(1, result);
			finish();
		}

		return super.onKeyDown(keyCode, ev);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Action-bar Up gives the same "nie" result as the back key.
		if (item.getItemId() == android.R.id.home) {
			Intent result = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
			setResult(1, result);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_c_act_wycieczki, menu);
		return true;
	}

	@Override
	public void onPause() {
		// GPS is stopped here and restarted in onResume, so it runs only while this activity is in
		// the foreground.
		OptionsManager.navState.stopGps();
		super.onPause();
	}

	@Override
	public void onResume() {
		OptionsManager.navState.startGps();
		super.onResume();
	}
}
