/*
 * Screen for choosing a stored file and sending it. Radio buttons pick the kind (routes, tracks or
 * points) and the format (gpx or kml). loadFiles reads the matching list from
 * OptionsManager.navState into files and shows each entry's bare name in the spinner. Radio clicks
 * go to clickListener, while send and cancel get their own SendButtonListener; each listener
 * receives this activity, whose public fields (filePath, format, files) hold the shared state.
 * buildSendQuery derives the upload query from the checked type and filePath. onStart rebuilds the
 * list each time the screen becomes visible, after onCreate has set the defaults.
 */
package dalvenor.kamap.wymiana;

import app.waypoints.WaypointStore;

import app.trail.SpinnerItemListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.twitter.sdk.android.core.identity.a_2;

import app.sync.TripUpload;

import app.track.Track;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import java.io.File;

import app.exchange.SendButtonListener;

import app.context.AppContextHolder;

import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_wymiana_wyslij extends BaseActivity {

	public static final int MODE_NONE = 0;
	
	/**
	 * Store last used by loadFiles for routes or tracks; layerList plays the same role for points.
	 */
	public Track fileList;
	public WaypointStore layerList;
	public String filePath;
	public TripUpload buffer;
	public String fileName;
	public Spinner fileSpinner;
	public RadioButton kmlButton;
	public RadioButton gpxButton;
	public RadioButton routeButton;
	public RadioButton trackButton;
	public RadioButton pointButton;
	/**
	 * Full paths from the last loadFiles; spinner position i shows the bare name of files[i].
	 */
	public String[] files;
	/**
	 * "gpx" or "kml", always set alongside files so that it names the extension of the listed
	 * paths.
	 */
	public String format;
	public ProgressDialog progressDialog;
	public c_act_wymiana_wyslij self;
	  
    
	public final String buildSendQuery()
	{
		String param = "";
		try{
	        String typePal = "";
	        // Type letter: "r" for routes, "p" for tracks, "w" for points; it stays empty if none
	        // is checked.
	        if (routeButton.isChecked())
	              typePal = "r";
	        else if (trackButton.isChecked()) 
	              typePal = "p";
	        else if (pointButton.isChecked()) 
	              typePal = "w";
	        
	        String origName = new File(filePath).getName();
	        // Cuts the name at the last dot, so a file with no dot throws, and the method then
	        // returns "".
	        String name = origName.substring(0, origName.lastIndexOf("."));
	        // The stem is cut to 20 characters before the extension returns and spaces go:
	        // "/x/Moja Trasa Gorska Dluga.gpx" gives "Moja Trasa Gorska Dl" plus ".gpx", then
	        // "mojatrasagorskadl.gpx", which ends up shorter than 20 plus the extension.
	        if (name.length() > 20)
	        	name = name.substring(0, 20);
	        name += origName.substring(origName.lastIndexOf("."));
	        name = name.toLowerCase();
	        name = name.replace(" ", "");
	        a_2 generator = (a_2)(new AppContextHolder(getApplicationContext()).generator);
	        // The normalized name enters only the input of the generator's o method; the query
	        // carries the type letter and that result, not the name.
	        String secret = generator.o("YOUR_UPLOAD_SALT"+typePal+name);
	        param = "?Typ="+typePal+ "&Sum="+secret;
		}catch(Throwable e){}
		return param;
	}

	/**
	 * One instance, built in the constructor with mode 0, serves all five radio buttons.
	 */
	public final SendButtonListener clickListener;

    public c_act_wymiana_wyslij()
    {
    	filePath = null;
    	// The Handler is not kept.
    	new Handler();
        fileName = "";
        buffer = new TripUpload(3);
        clickListener = new SendButtonListener(this, 0);
    }
    

    public final void applyOrientation() {
    	Display display = getWindowManager().getDefaultDisplay();
        int requested = 9;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int rotation = display.getOrientation();
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
            	requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        } else {
            int rotation = display.getOrientation();
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_0) {
            	requested = 0;
            } else {
            	requested = 8;
            }
        }
        setRequestedOrientation(requested);
    }
    
  
    
    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wymiana_wyslij);
        ActionBarHelper actionBar = getActionBarHelper();
        actionBar.setHomeEnabled(true);
        actionBar.setDisplayOptions(2, 2);
        self = c_act_wymiana_wyslij.this;
        new OptionsManager(getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()) {
        	Intent BTStartIntent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(BTStartIntent);
        }
        
    	kmlButton = (RadioButton) findViewById(R.id.kml);
    	gpxButton = (RadioButton) findViewById(R.id.gpx);
    	routeButton = (RadioButton) findViewById(R.id.rbtrasy);
    	trackButton = (RadioButton) findViewById(R.id.rbsciezki);
    	pointButton = (RadioButton) findViewById(R.id.rbpunkty);
    	// Defaults to gpx routes; the first loadFiles, run from onStart after this method, lists
    	// those.
    	gpxButton.setChecked(true);
    	format = "gpx";
    	
    	kmlButton.setOnClickListener(clickListener);
    	gpxButton.setOnClickListener(clickListener);
    		
    	routeButton.setChecked(true);
    	routeButton.setOnClickListener(clickListener);
    	trackButton.setOnClickListener(clickListener);
    	pointButton.setOnClickListener(clickListener);
    	
    	
    	// The spinner starts empty and is filled by loadFiles in onStart.
    	String[] emptyNames = new String[0];
    	fileSpinner = (Spinner) findViewById(R.id.spinner);
    	ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, emptyNames);
    	dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	fileSpinner.setAdapter(dataAdapter);  
    	fileSpinner.setOnItemSelectedListener(new SpinnerItemListener(10, this));
    	
    	((Button) findViewById(R.id.Button_wyslij)).setOnClickListener(new SendButtonListener(this, 1));
    	((Button) findViewById(R.id.anuluj)).setOnClickListener(new SendButtonListener(this, 2));
    	
	}
    
    
    @Override
	public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_c_act_wymiana, menu);
        return true;
    }

    
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    
    @Override
	public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                cancel();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    public final void cancel() {
        Intent result = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
        setResult(1, result);
        finish();
    }
    
    
    public final void loadFiles() 
    {
    	if (routeButton.isChecked())
    	{
    		fileList = OptionsManager.navState.activeRoute;
        	// Any state other than gpx checked means kml, so format always follows the gpx button.
        	if (!gpxButton.isChecked()){
        		files = fileList.findFiles("kml");
        		format = "kml";
        	} else {
        		files = fileList.findFiles("gpx");
        		format = "gpx";
        	}
    	} else
        	
        if (trackButton.isChecked())
        {
        	fileList = OptionsManager.navState.route;
        	if (!gpxButton.isChecked()){
        		files = fileList.findFiles("kml");
        		format = "kml";
        	}
        	else{
        		files = fileList.findFiles("gpx");
        		format = "gpx";
        	}
        } else        
            
        if (pointButton.isChecked())
        {
        	layerList = OptionsManager.navState.routeListener;
        	if (!gpxButton.isChecked()){
        		files = layerList.findKamapFiles("kml");
        		format = "kml";
        	}
        	else{
        		files = layerList.findKamapFiles("gpx");
        		format = "gpx";
        	}
        	
        }
        
        // Any earlier selection path is dropped because the list is rebuilt.
        filePath = null;
        
        
        int i = 0;
        // The clone gives an array of the same length, whose entries are then overwritten with
        // bare names: "/a/b/Las.gpx" becomes "Las".
        String[] displayed = files.clone();
        for(String a: files)
        {
            displayed[i] = a.substring(a.lastIndexOf("/")+1, a.lastIndexOf("."));
            i++;
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, displayed);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        // A new adapter replaces the old one, so the spinner shows only the current kind and
        // format.
        fileSpinner.setAdapter(dataAdapter);
    }
    
    @Override
	public final void onStart() 
    {
    	super.onStart();
    	// Runs on every start, so files added or removed while the screen was away appear on
    	// return.
    	loadFiles();
    }

       
    @Override
    public final void onPause() {
        super.onPause();
        // GPS is stopped while the screen is hidden and restarted in onResume.
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
    }

	
}
