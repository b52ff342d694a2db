/*
 * Settings screen that keeps the static OptionsManager values and the preference widgets in step.
 * onCreate finds each widget by key. onStart copies OptionsManager values into the widgets.
 * onResume starts GPS, refreshes the summaries and registers this activity as the change listener.
 * onSharedPreferenceChanged copies each edited value back into OptionsManager or its navState,
 * restarting navState where a change affects a running GPS session. onPause stops GPS, calls
 * savePreferences and unregisters the listener, so edits reach OptionsManager only while the
 * screen is in the foreground.
 */
package dalvenor.kamap.menu;

import app.ui.MigrationMenuListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_MenuOpcje extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	public static final int DEFAULT_VALUE = 0;

	public CheckBoxPreference rotatePref;
	public CheckBoxPreference altitudePref;
	public CheckBoxPreference positionPref;
	public CheckBoxPreference speedPref;
	public CheckBoxPreference pathsPref;
	public CheckBoxPreference waypointsPref;
	public CheckBoxPreference scalePref;
	public CheckBoxPreference navigatePref;
	public CheckBoxPreference searchPref;
	public CheckBoxPreference fastReadPref;
	public CheckBoxPreference sleepPref;

	/**
	 * Scratch value shared by every checkbox branch. Each branch assigns it before reading it, so
	 * nothing carries over between keys.
	 */
	public boolean checked;
	public ListPreference rotationPref;
	public ListPreference indicatorColorPref;
	public ListPreference indicatorTypePref;
	public ListPreference colorPathPref;
	public ListPreference colorRoutePref;
	public ListPreference routeDistancePref;
	public ListPreference soundPref;
	public ListPreference coordFormatPref;
	public ListPreference gpsFrequencyPref;
	public ListPreference gpsServiceModePref;

	/**
	 * Default shared preferences; onResume registers the listener on them in addition to the
	 * screen's own preferences.
	 */
	public SharedPreferences prefs;

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		// Each key has its own if, so only the branch matching key does any work. The listener
		// runs after the new value is stored, so getValue and isChecked already return it.
		if (key.equals("sposobobrotu")) {
			rotationPref.setSummary(rotationPref.getEntry().toString());
			String temp = rotationPref.getEntry().toString();
			// Value "0" means rotateMagnetic false and any other integer means true; onStart maps
			// this back to index 0 or 1. A non-numeric value would throw NumberFormatException
			// from parseInt, as in every parsing branch here.
			if (Integer.parseInt(rotationPref.getValue()) == 0) {
				OptionsManager.rotateMagnetic = false;
			} else {
				OptionsManager.rotateMagnetic = true;
			}
		}

		if (key.equals("obracaj")) {
			boolean jest = rotatePref.isChecked();
			if (jest) {
				// Which state disables dependent preferences is set to follow the box, true when
				// checked and false when not. The same boolean is then copied to allowRotation.
				// Every checkbox branch below uses this pattern.
				rotatePref.setDisableDependentsState(true);
				checked = true;
			} else {
				rotatePref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.allowRotation = checked;

		}

		if (key.equals("kolorwskaznika")) {

			indicatorColorPref.setSummary(indicatorColorPref.getEntry().toString());
			String temp = indicatorColorPref.getEntry().toString();
			// onStart restores markerColor with setValueIndex, so the stored value also serves as
			// a position: value n must be the nth entry of the list. The same holds for
			// markerSize, warnCounter, alarmSoundIndex, positionFormat and routeIndex.
			OptionsManager.markerColor = Integer.parseInt(indicatorColorPref.getValue());
		}

		if (key.equals("rodzajwskaznika")) {

			indicatorTypePref.setSummary(indicatorTypePref.getEntry().toString());
			String temp = indicatorTypePref.getEntry().toString();
			OptionsManager.markerSize = Integer.parseInt(indicatorTypePref.getValue());
		}

		if (key.equals("kolorsciezki")) {

			colorPathPref.setSummary(colorPathPref.getEntry().toString());
			String temp = colorPathPref.getEntry().toString();
			// onStart restores pathColor and routeColor with setValue on the string, so these
			// values are matched by content and need not equal list positions.
			OptionsManager.pathColor = Integer.parseInt(colorPathPref.getValue());
		}

		if (key.equals("kolortrasy")) {

			colorRoutePref.setSummary(colorRoutePref.getEntry().toString());
			String temp = colorRoutePref.getEntry().toString();
			OptionsManager.routeColor = Integer.parseInt(colorRoutePref.getValue());
		}

		if (key.equals("waypointy")) {
			boolean jest = waypointsPref.isChecked();
			if (jest) {
				waypointsPref.setDisableDependentsState(true);
				checked = true;
			} else {
				waypointsPref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.drawPoints = checked;
		}

		if (key.equals("skala")) {
			boolean jest = scalePref.isChecked();
			if (jest) {
				scalePref.setDisableDependentsState(true);
				checked = true;
			} else {
				scalePref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.drawScale = checked;
		}

		if (key.equals("predkosc")) {
			boolean jest = speedPref.isChecked();
			if (jest) {
				speedPref.setDisableDependentsState(true);
				checked = true;
			} else {
				speedPref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.showSpeedPanel = checked;

		}

		if (key.equals("wysokosc")) {
			boolean jest = altitudePref.isChecked();
			if (jest) {
				altitudePref.setDisableDependentsState(true);
				checked = true;
			} else {
				altitudePref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.showAltitudePanel = checked;

		}

		if (key.equals("plozenie")) {

			boolean jest = positionPref.isChecked();
			if (jest) {
				positionPref.setDisableDependentsState(true);
				checked = true;
			} else {
				positionPref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.showPositionPanel = checked;

		}

		if (key.equals("sciezki")) {

			boolean jest = pathsPref.isChecked();
			if (jest) {
				pathsPref.setDisableDependentsState(true);
				checked = true;
			} else {
				pathsPref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.drawPath = checked;

		}

		if (key.equals("usypianie")) {

			boolean jest = sleepPref.isChecked();
			if (jest) {
				sleepPref.setDisableDependentsState(true);
				checked = true;
			} else {
				sleepPref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.sleepMode = checked;

		}

		if (key.equals("nawiguj")) {
			boolean jest = navigatePref.isChecked();
			if (jest) {
				navigatePref.setDisableDependentsState(true);
				checked = true;
			} else {
				navigatePref.setDisableDependentsState(false);
				checked = false;
			}

			boolean info = checked;

			// Stored on navState rather than as a top-level OptionsManager field.
			OptionsManager.navState.alarmActive = info;

		}

		if (key.equals("odleglosctrasy")) {

			routeDistancePref.setSummary(routeDistancePref.getEntry().toString());
			String temp = routeDistancePref.getEntry().toString();
			// warnCounter keeps the raw index, and the switch turns it into metres: "3" gives 200
			// m. An index outside 0–5, such as "7", gives 100 m while warnCounter stays 7.
			OptionsManager.navState.warnCounter = Integer.parseInt(routeDistancePref.getValue());

			switch (OptionsManager.navState.warnCounter) {
				case 0: OptionsManager.navState.alarmThresholdMeters = 25; break;
				case 1: OptionsManager.navState.alarmThresholdMeters = 50; break;
				case 2: OptionsManager.navState.alarmThresholdMeters = 100; break;
				case 3: OptionsManager.navState.alarmThresholdMeters = 200; break;
				case 4: OptionsManager.navState.alarmThresholdMeters = 400; break;
				case 5: OptionsManager.navState.alarmThresholdMeters = 600; break;
				default: OptionsManager.navState.alarmThresholdMeters = 100; break;
			}

		}

		if (key.equals("dzwieki")) {

			soundPref.setSummary(soundPref.getEntry());

			OptionsManager.navState.alarmSoundIndex = Integer.parseInt(soundPref.getValue());

		}

		if (key.equals("formatwspolrzednych")) {

			coordFormatPref.setSummary(coordFormatPref.getEntry().toString());
			String temp = coordFormatPref.getEntry().toString();

			OptionsManager.positionFormat = Integer.parseInt(coordFormatPref.getValue());

		}

		if (key.equals("wyszukuj")) {

			boolean jest = searchPref.isChecked();
			if (jest) {
				searchPref.setDisableDependentsState(true);
				checked = true;
			} else {
				searchPref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.selectMostAccurate = checked;

		}

		if (key.equals("szybkiodczyt")) {

			boolean jest = fastReadPref.isChecked();
			if (jest) {
				fastReadPref.setDisableDependentsState(true);
				checked = true;
			} else {
				fastReadPref.setDisableDependentsState(false);
				checked = false;
			}

			OptionsManager.magneticCompass = checked;
		}

		if (key.equals("czestoscgps")) {

			gpsFrequencyPref.setSummary(gpsFrequencyPref.getEntry().toString());
			String temp = gpsFrequencyPref.getEntry().toString();
			OptionsManager.navState.routeIndex = Integer.parseInt(gpsFrequencyPref.getValue());

			// Example: "2" gives 10000. Indexes 0 and 3 both give an interval of 0. An unknown
			// index also resets routeIndex to 0, so onStart later restores the first entry.
			switch (OptionsManager.navState.routeIndex) {
				case 0: OptionsManager.navState.updateInterval = 0; break;
				case 1: OptionsManager.navState.updateInterval = 5000; break;
				case 2: OptionsManager.navState.updateInterval = 10000; break;
				case 3: OptionsManager.navState.updateInterval = 0; break;
				default:
					OptionsManager.navState.updateInterval = 0;
					OptionsManager.navState.routeIndex = 0;
					break;
			}

			// A running navState is stopped and started again so the new interval is used at once.
			// A stopped navState is left stopped.
			if (OptionsManager.navState.running) {
				OptionsManager.navState.stop();
				OptionsManager.navState.start();
			}

		}

		if (key.equals("sposobobslugigps")) {

			gpsServiceModePref.setSummary(gpsServiceModePref.getEntry().toString());
			String temp = gpsServiceModePref.getEntry().toString();

			// 0 selects non-service mode; any other value selects service mode.
			int rodzaj = Integer.parseInt(gpsServiceModePref.getValue());

			// When running, navState is stopped before serviceMode changes and started afterward,
			// so it resumes in the new mode. When stopped, only the flag changes.
			if (OptionsManager.navState.running) {
				OptionsManager.navState.stop();
				if (rodzaj == 0) {
					OptionsManager.navState.serviceMode = false;
				} else {
					OptionsManager.navState.serviceMode = true;
				}
				OptionsManager.navState.start();

			} else {
				if (rodzaj == 0) {
					OptionsManager.navState.serviceMode = false;
				} else {
					OptionsManager.navState.serviceMode = true;
				}
			}

		}

	}

	@Override
	public final void onStart() {
		// onStart runs before onResume registers the listener, so the setValueIndex, setValue and
		// setChecked writes here do not come back through onSharedPreferenceChanged.
		if (!OptionsManager.rotateMagnetic) {
			rotationPref.setValueIndex(0);
		} else {
			rotationPref.setValueIndex(1);
		}
		indicatorColorPref.setValueIndex(OptionsManager.markerColor);
		indicatorTypePref.setValueIndex(OptionsManager.markerSize);
		colorPathPref.setValue(Integer.toString(OptionsManager.pathColor));
		colorRoutePref.setValue(Integer.toString(OptionsManager.routeColor));
		routeDistancePref.setValueIndex(OptionsManager.navState.warnCounter);
		soundPref.setValueIndex(OptionsManager.navState.alarmSoundIndex);
		coordFormatPref.setValueIndex(OptionsManager.positionFormat);
		gpsFrequencyPref.setValueIndex(OptionsManager.navState.routeIndex);

		// Index 1 stands for serviceMode true, mirroring the rodzaj == 0 test in the listener.
		if (OptionsManager.navState.serviceMode) {
			gpsServiceModePref.setValueIndex(1);
		} else {
			gpsServiceModePref.setValueIndex(0);
		}

		rotatePref.setChecked(OptionsManager.allowRotation);
		waypointsPref.setChecked(OptionsManager.drawPoints);
		scalePref.setChecked(OptionsManager.drawScale);
		pathsPref.setChecked(OptionsManager.drawPath);
		speedPref.setChecked(OptionsManager.showSpeedPanel);
		positionPref.setChecked(OptionsManager.showPositionPanel);
		altitudePref.setChecked(OptionsManager.showAltitudePanel);
		navigatePref.setChecked(OptionsManager.navState.alarmActive);
		searchPref.setChecked(OptionsManager.selectMostAccurate);
		fastReadPref.setChecked(OptionsManager.magneticCompass);
		sleepPref.setChecked(OptionsManager.sleepMode);

		super.onStart();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The findPreference lookups below depend on this screen being loaded first.
		addPreferencesFromResource(R.xml.preferencje);

		OptionsManager mapContext = new OptionsManager(getApplicationContext());

		// When this returns true, the playback view is opened on top of the settings.
		if (OptionsManager.consumePlaybackCommand()) {
			Intent odtwarzanie = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(odtwarzanie);
		}

		// Keys must match both R.xml.preferencje and the keys tested in onSharedPreferenceChanged.
		// A key missing from the XML leaves its field null, and onStart or onResume would then
		// throw.
		rotationPref = (ListPreference) getPreferenceScreen().findPreference("sposobobrotu");
		indicatorColorPref = (ListPreference) getPreferenceScreen().findPreference("kolorwskaznika");
		indicatorTypePref = (ListPreference) getPreferenceScreen().findPreference("rodzajwskaznika");
		colorPathPref = (ListPreference) getPreferenceScreen().findPreference("kolorsciezki");
		colorRoutePref = (ListPreference) getPreferenceScreen().findPreference("kolortrasy");
		routeDistancePref = (ListPreference) getPreferenceScreen().findPreference("odleglosctrasy");
		soundPref = (ListPreference) getPreferenceScreen().findPreference("dzwieki");
		coordFormatPref = (ListPreference) getPreferenceScreen().findPreference("formatwspolrzednych");
		gpsFrequencyPref = (ListPreference) getPreferenceScreen().findPreference("czestoscgps");
		gpsServiceModePref = (ListPreference) getPreferenceScreen().findPreference("sposobobslugigps");

		rotatePref = (CheckBoxPreference) getPreferenceScreen().findPreference("obracaj");
		CheckBoxPreference panele_inf = (CheckBoxPreference) getPreferenceScreen().findPreference("paneleinf");
		PreferenceScreen pref_dodatkowe = (PreferenceScreen) getPreferenceScreen().findPreference("ustawienia_paneli_inf");
		PreferenceScreen preferencje_glowne = (PreferenceScreen) getPreferenceScreen().findPreference("pref_glowne");
		waypointsPref = (CheckBoxPreference) getPreferenceScreen().findPreference("waypointy");
		scalePref = (CheckBoxPreference) getPreferenceScreen().findPreference("skala");
		speedPref = (CheckBoxPreference) getPreferenceScreen().findPreference("predkosc");
		altitudePref = (CheckBoxPreference) getPreferenceScreen().findPreference("wysokosc");
		positionPref = (CheckBoxPreference) getPreferenceScreen().findPreference("plozenie");
		pathsPref = (CheckBoxPreference) getPreferenceScreen().findPreference("sciezki");
		navigatePref = (CheckBoxPreference) getPreferenceScreen().findPreference("nawiguj");
		searchPref = (CheckBoxPreference) getPreferenceScreen().findPreference("wyszukuj");
		fastReadPref = (CheckBoxPreference) getPreferenceScreen().findPreference("szybkiodczyt");

		sleepPref = (CheckBoxPreference) getPreferenceScreen().findPreference("usypianie");

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Each migration button gets its own listener instance, told apart by the second argument.
		getPreferenceScreen().findPreference("migration_button").setOnPreferenceClickListener(new MigrationMenuListener(this, 0));
		getPreferenceScreen().findPreference("migration_instruction_button").setOnPreferenceClickListener(new MigrationMenuListener(this, 1));

	}

	@Override
	public final void onPause() {
		super.onPause();
		// GPS is stopped while settings are hidden and restarted in onResume. Unregistering here
		// pairs with the registration at the end of onResume.
		OptionsManager.navState.stopGps();
		OptionsManager.savePreferences(false);
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
		// Summaries show the chosen entry text. They are set here because onStart changed values
		// while no listener was registered.
		rotationPref.setSummary(rotationPref.getEntry());
		indicatorColorPref.setSummary(indicatorColorPref.getEntry());
		indicatorTypePref.setSummary(indicatorTypePref.getEntry());
		colorPathPref.setSummary(colorPathPref.getEntry());
		colorRoutePref.setSummary(colorRoutePref.getEntry());
		routeDistancePref.setSummary(routeDistancePref.getEntry());
		soundPref.setSummary(soundPref.getEntry());
		coordFormatPref.setSummary(coordFormatPref.getEntry());
		gpsFrequencyPref.setSummary(gpsFrequencyPref.getEntry());
		gpsServiceModePref.setSummary(gpsServiceModePref.getEntry());

		// Each checkbox is re-applied with its current state.
		rotatePref.setChecked(rotatePref.isChecked());
		waypointsPref.setChecked(waypointsPref.isChecked());
		scalePref.setChecked(scalePref.isChecked());
		speedPref.setChecked(speedPref.isChecked());
		altitudePref.setChecked(altitudePref.isChecked());
		positionPref.setChecked(positionPref.isChecked());
		pathsPref.setChecked(pathsPref.isChecked());
		navigatePref.setChecked(navigatePref.isChecked());
		searchPref.setChecked(searchPref.isChecked());
		fastReadPref.setChecked(fastReadPref.isChecked());
		sleepPref.setChecked(sleepPref.isChecked());

		// The listener is registered only after the refresh above, so the writes in this method do
		// not trigger it.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}
}
