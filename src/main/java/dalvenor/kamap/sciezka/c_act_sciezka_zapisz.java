/*
 * Lets the user name and save a track. onCreate builds the form and takes the track from
 * OptionsManager.navState.route, or creates a new one under "paths/" when that is null. It fills
 * the spinner with the bare names of the existing gpx files and proposes a date-based name that
 * none of them uses. The kml/gpx radios share clickRouter, while the spinner and the two buttons
 * get their own listeners built with this activity. Back and Up end the screen through cancelExit,
 * and GPS on the shared navState is started in onResume and stopped in onPause.
 */
package dalvenor.kamap.sciezka;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.clicks.ClickRouter;
import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core2.OptionsManager;
import app.route.ui.DownloadThread;
import app.track.FileSelectionListener;
import app.track.SaveClickListener;
import app.track.TaskRunner;
import app.track.Track;
import util.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/**
 * Activity wyboru sladu do zapisania
 */
public class c_act_sciezka_zapisz extends BaseActivity {

	@SuppressWarnings("unused")
	public final static int DEFAULT_FLAG = 0;
	
	public RadioButton kmlRadio,gpxRadio;//pomiedzy ktora zapisac .kml lub .gpx
	public Track store;//wskazuje wybrany plik do zapisania
	public EditText nameEntry;//nazwa zapisu
	public String selectedFile;//zawiera nazwe wybranego pliku
	public ProgressDialog progressDialog;
	public c_act_sciezka_zapisz activity ;
	public final Handler handler = new Handler();
	{
		new DownloadThread(7, this);
	}
	public final TaskRunner taskRunner = new TaskRunner(1,this);

	public Spinner spinner;//lista plikow
	public String pendingName = null;

	/* Obsluga przycisku */
	public void saveAndExit() {
		// Both exits return the same RESULT_FIRST_USER code, so the caller must read the "wyjdz"
		// extra ("tak" here, "nie" in cancelExit) to tell them apart.
		Intent wynik = Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic");
		setResult(Activity.RESULT_FIRST_USER, wynik);
		finish();
	}

	public void cancelExit() {
		Intent wynik = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
		setResult(Activity.RESULT_FIRST_USER, wynik);
		finish();
	}
	
	public final ClickRouter clickRouter = new ClickRouter(7,this);

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the Up button (android.R.id.home) is handled here; it cancels like Back, and every
		// other item goes to BaseActivity.
		switch (item.getItemId()) {
		case android.R.id.home:
			//	zamiast zakoncz
			cancelExit();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}	
	/**
	 * Freezes the screen in its current orientation by combining the configuration orientation
	 * with the display rotation. Portrait with rotation 0 or 270 gives PORTRAIT and returns early,
	 * and portrait with 90 or 180 gives REVERSE_PORTRAIT. Landscape with 0 or 90 gives LANDSCAPE,
	 * and with 180 or 270 it gives REVERSE_LANDSCAPE.
	 */
	public static void lockOrientation(c_act_sciezka_zapisz actSci){
		//Zablokuj biezaca orientacje ekranu
		int orientation=actSci.getResources().getConfiguration().orientation;
		int rotation=actSci.getWindowManager().getDefaultDisplay().getOrientation();
		int requested;
		if(orientation == Configuration.ORIENTATION_PORTRAIT){
			if(rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270){
				actSci.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				return;
			}
			requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
		}else{
			requested = (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_0)
					? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
		actSci.setRequestedOrientation(requested);
	}
	
	/* Cykl zycia */
	@Override
	public void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
		
	}

	// --------------------------------------------------------------------------
	@Override
	public void onPause() {
		super.onPause();

		OptionsManager.navState.stopGps();
	}

	/* Klawisze */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first stores the "nie" result and finishes; the event still goes on to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// zamiast zakoncz
			cancelExit();
		}
		return super.onKeyDown(keyCode, event);
	}

	// --------------------------------------------------------------------------
	@Override
	public void onCreate(final Bundle zapisanyStanWidoku) {
		super.onCreate(zapisanyStanWidoku);

		setContentView(R.layout.sciezka_zapisz);

		final ActionBarHelper actionBarHelper = getActionBarHelper();
		actionBarHelper.setDisplayHomeAsUpEnabled(true);
		actionBarHelper.setDisplayOptions(2, 2);
		
		activity = this;
		
		// The instance is discarded; it is built before the static OptionsManager members below
		// are read.
		new OptionsManager(getApplicationContext());
		
		// When a playback command is pending, the playback screen is started while this one still
		// finishes its own setup.
		if(OptionsManager.consumePlaybackCommand()){
			Intent playback;
			playback = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(playback);
		}

		nameEntry = (EditText) findViewById(R.id.entry);
		kmlRadio = (RadioButton) findViewById(R.id.kml);
		gpxRadio = (RadioButton) findViewById(R.id.gpx);
		// GPX is preselected, matching the gpx listing that fills the spinner below.
		gpxRadio.setChecked(true);
		kmlRadio.setOnClickListener(clickRouter);
		gpxRadio.setOnClickListener(clickRouter);

		store = OptionsManager.navState.route;
		if (store == null) {
			store = new Track(getApplicationContext(),
					"paths/", "sciezka1");
		}

		// Each path needs a '.' after its last '/'; for example "paths/trip.gpx" becomes "trip".
		// These bare names feed both the spinner and the name-conflict check below.
		String[] pathFiles = store.findFiles("gpx"); // lista plikow w katalogu sciezek
		int idx = 0;
		for (idx = 0; idx < pathFiles.length; idx++) {
			pathFiles[idx] = pathFiles[idx].substring(
					pathFiles[idx].lastIndexOf("/") + 1,
					pathFiles[idx].lastIndexOf(".")); // usuniecie sciezki
			// do pliku i rozszerzenia -
			// zostanie sama
			// nazwa
		}

		spinner = (Spinner) findViewById(R.id.spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, pathFiles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new FileSelectionListener(
				this, 1));
		
		// przycisk Zapisz zapisuje zmiany
		((Button) findViewById(R.id.zapisz_sciezka))
				.setOnClickListener(new SaveClickListener(this, 0));
		// przycisk Anuluj powoduje wyjscie bez zmian
		((Button) findViewById(R.id.anuluj))
				.setOnClickListener(new SaveClickListener(this, 1));

		try {
			nameEntry.setText("");
			final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			final Date date = new Date();
			final String datePrefix = dateFormat.format(date);
			String fileName;
			int counter;
			boolean conflict;
			
			// The plain yyyyMMdd date is tried first. Each clash with an existing name bumps
			// counter and rebuilds the name, so with existing names D and D_1_ the result is D_2_.
			// The loop ends because the list is finite and each counter value gives a new name.
			counter=0;
			fileName = datePrefix;
			do{
				conflict=false;
				for (String path : pathFiles) {
					if(fileName.equals(path))
						conflict=true;
				}
				if(conflict){
					counter++;
					fileName = datePrefix + "_" + counter + "_";
				}
			}while(conflict);

			nameEntry.setText(fileName);
		} catch (Throwable ex) {
			// Any failure while building the default name is only logged, and the entry keeps the
			// text it had when the failure happened, normally the empty string set first.
			Log.e("c_act_sciezka_zapisz", ex.getLocalizedMessage());
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_slady, menu);
		return true;
	}


}
