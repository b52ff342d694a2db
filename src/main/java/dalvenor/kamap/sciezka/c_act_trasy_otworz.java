/*
 * Lets the user pick a route file to open. onCreate takes OptionsManager.navState.activeRoute, or
 * a new Track under "road/" when it is null, and lists its gpx files. The spinner shows their bare
 * names while filePaths keeps the full paths at the same positions. tmpButton, the Open button and
 * Cancel each get an OpenFileClickListener variant, the kml/gpx radios share clickRouter, and the
 * spinner gets a SpinnerItemListener. Back and Up leave through cancelExit, and GPS on navState is
 * started in onResume and stopped in onPause.
 */
package dalvenor.kamap.sciezka;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.clicks.ClickRouter;
import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core2.OptionsManager;
import app.track.LoadFileThread;
import app.track.OpenFileClickListener;
import app.track.TaskRunner;
import app.track.Track;
import app.trail.SpinnerItemListener;
import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/**
 * Activity do aktywowania wybranego sladu
 */
public class c_act_trasy_otworz extends BaseActivity{

	@SuppressWarnings("unused")
	public final static int DEFAULT_FLAG = 0;
	
	public Spinner spinner;//lista plikow

	public String selectedFile;//zawiera nazwe wybranego pliku
	public RadioButton kmlRadio,gpxRadio;//wybor typu pliku .kml lub .gpx
	
	public final Handler handler  = new Handler();
	public ProgressDialog progressDialog;
	public String pendingName  = null;

	public final TaskRunner taskRunner = new TaskRunner(2, this);
	public Track store ; //służy jako wskaźnik do aktualnego sladu
	/**
	 * Both loaders receive the activity during construction, before onCreate, when store and all
	 * views are still null.
	 */
	public final LoadFileThread firstLoad = new LoadFileThread(this,0);
	public final LoadFileThread secondLoad = new LoadFileThread(this,1);
	
	/**
	 * Full paths from findFiles; the spinner shows a shortened copy, so spinner position i maps to
	 * filePaths[i].
	 */
	public String[] filePaths;
	public final ClickRouter clickRouter = new ClickRouter(8,this);

	
	/**
	 * Same mapping as the static version in the save screen. Portrait with rotation 0 or 270 gives
	 * PORTRAIT and with 90 or 180 REVERSE_PORTRAIT; landscape with 0 or 90 gives LANDSCAPE, and
	 * otherwise REVERSE_LANDSCAPE.
	 */
	public void lockOrientation(){
		//Zablokuj biezaca orientacje ekranu
		int orientation=getResources().getConfiguration().orientation;
		int rotation=getWindowManager().getDefaultDisplay().getOrientation();
		int requested;
		if(orientation == Configuration.ORIENTATION_PORTRAIT){
			if(rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				return;
			}
			requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
		}else{
			requested = (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_0)
					? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
		setRequestedOrientation(requested);
	}
	
	/**
	 * Back and Up both end here, and the caller gets RESULT_FIRST_USER with "nie" under "wyjdz".
	 */
	public void cancelExit(){
		Intent wynik = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
		setResult(Activity.RESULT_FIRST_USER,wynik);
		finish();
	}
	
	@Override
	public void onCreate(final Bundle zapisanyStanWidoku)
	{

		super.onCreate(zapisanyStanWidoku);
		setContentView(R.layout.sciezka_otworz);
		
		final ActionBarHelper actionBarHelper = getActionBarHelper();
		actionBarHelper.setDisplayHomeAsUpEnabled(true);
		actionBarHelper.setDisplayOptions(2, 2);

		// The instance is discarded; it is built before the static navState and
		// consumePlaybackCommand are read.
		new OptionsManager(getApplicationContext());
		
		if(OptionsManager.consumePlaybackCommand()){
			Intent playback;
			playback = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(playback);
		}

		kmlRadio = (RadioButton) findViewById(R.id.kml);
		gpxRadio = (RadioButton) findViewById(R.id.gpx);
		// GPX is preselected, matching the gpx listing used to fill the spinner.
		gpxRadio.setChecked(true);
		kmlRadio.setOnClickListener(clickRouter);
		gpxRadio.setOnClickListener(clickRouter);
		
		store=OptionsManager.navState.activeRoute;
		if(store==null){
			store=new Track(getApplicationContext(),"road/","baseRoad");
		}
			
        //  Podaj nazwy plikow z katalogu
			filePaths = store.findFiles("gpx"); //lista plikow w katalogu tras
			String[] shoftFilePaths;
			// Cloned so that trimming names for display leaves filePaths holding full paths. Each
			// path must contain a '.' after its last '/'; for example "road/trip.gpx" shows as
			// "trip".
			shoftFilePaths= filePaths.clone();
		
			int idx = 0;
			
			for(idx = 0; idx < shoftFilePaths.length; idx++){
				shoftFilePaths[idx] = shoftFilePaths[idx].substring(
						shoftFilePaths[idx].lastIndexOf("/")+1, shoftFilePaths[idx].lastIndexOf("."));
			}
			
			spinner = (Spinner) findViewById(R.id.spinner);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this,android.R.layout.simple_list_item_1, shoftFilePaths);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setOnItemSelectedListener(new SpinnerItemListener(
						6,this));

	        
	        // przycisk otwierajacy trase tymczasowa
			final Button tmpButton = (Button) findViewById(R.id.button_otworz_tmp);

			// Visibility depends on navState.activeRoute, not on the local store variable.
			if(OptionsManager.navState.activeRoute == null
					|| !OptionsManager.navState.activeRoute.kmlExists()) {
				// Hidden when no route is active or its kml check fails; the listener below is
				// attached either way.
				tmpButton.setVisibility(View.GONE);
			}
			tmpButton.setOnClickListener(new OpenFileClickListener(this,0));
			
			// przycisk Otworz
	        Button button = (Button) findViewById(R.id.otworz);
	        button.setOnClickListener(new OpenFileClickListener(this,1));
	        // przycisk Anuluj powoduje wyjscie bez zmian
	        button = (Button) findViewById(R.id.anuluj);
	        button.setOnClickListener(new OpenFileClickListener(this,2));
	     
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_slady, menu);
		return true;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only Back cancels and closes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancelExit();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// zamiast zakoncz
			cancelExit();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}	
	//--------------------------------------------------------------------------
	/* Cykl zycia */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with stopGps in onPause on the shared static navState.
		OptionsManager.navState.startGps();
	}

	@Override
	public void onPause() {
		super.onPause();

		OptionsManager.navState.stopGps();
		
	}

}
