/*
 * Screen for fetching a shared file by code. Its public fields are the state that
 * ExchangeButtonListener, the handler for both buttons, gets through this activity. buildQuery
 * turns downloadCode into a request query string. containsFileName checks whether fileName already
 * exists among the stored files that sourceType and useGpx select. GPS is started in onResume and
 * stopped in onPause, and the back key and home button leave through cancel.
 */
package dalvenor.kamap.wymiana;

import app.waypoints.WaypointStore;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.identity.a_2;

import app.sync.TripUpload;

import app.track.Track;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import app.exchange.ExchangeButtonListener;

import app.context.AppContextHolder;

import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_wymiana_pobierz extends BaseActivity {

	public static final int MODE_NONE = 0;
	
	public TripUpload buffer;
	public String pendingName;
	public boolean busy;
	
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    /**
     * Picks the store that containsFileName searches: 0 uses navState.route, 1
     * navState.activeRoute and 2 the WaypointStore in navState.routeListener; any other value
     * searches nothing and gives false.
     */
    public int sourceType;
    public String code;
    public EditText codeInput;
    public EditText fileNameInput;
    public TextView typeLabel;
    public Button downloadButton;
    
    public ProgressDialog progressDialog;
    
    public String downloadCode;
    public String fileName;
    /**
     * Selects the extension searched for: "gpx" when true, "kml" when false; it starts as true.
     */
    public boolean useGpx;
    
    
    public c_act_wymiana_pobierz() {
        code = "";
        buffer = new TripUpload(3);
        downloadCode = "";
        fileName = "";
        useGpx = true;
    }

    public final String buildQuery() {
        // The check value is the generator's o result on the fixed prefix followed by
        // downloadCode, so it changes with every code.
        String signedKey = ((a_2) new AppContextHolder(this.getApplicationContext()).generator).o(new StringBuilder("YOUR_DOWNLOAD_SALT").append(this.downloadCode).toString());
        // For downloadCode "AB12" the result is "?Kod=AB12&Suma=" followed by that check value;
        // neither part is URL-escaped.
        String str = ("?Kod=" + this.downloadCode) + "&Suma=" + signedKey;
        return str;
    }

    public final boolean containsFileName() {
        // Starts true, so any throw inside the try, such as from a path without a dot or a null
        // store, reports the name as present.
        boolean found = true;
        String[] names = new String[0];
        try {
	        if (sourceType == 1) {
	            Track tracks = OptionsManager.navState.activeRoute;
	            names = useGpx ? tracks.findFiles("gpx") : tracks.findFiles("kml");
	        } else if (sourceType == 0) {
	            Track tracks = OptionsManager.navState.route;
	            names = useGpx ? tracks.findFiles("gpx") : tracks.findFiles("kml");
	        } else if (sourceType == 2) {
	            WaypointStore waypoints = OptionsManager.navState.routeListener;
	            names = useGpx ? waypoints.findKamapFiles("gpx") : waypoints.findKamapFiles("kml");
	        }
	        int count = names.length;
	        for (int i = 0; i < count; ++i) {
	            String path = names[i];
	            // Compares the bare name between the last slash and the last dot, ignoring case:
	            // "/maps/Las.gpx" matches fileName "las".
	            if (path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")).equalsIgnoreCase(fileName)) {
	                return true;
	            }
	        }
	        found = false;
        } catch (Throwable e) {}
        return found;
    }

    
    public final void applyOrientation() {
    	Display display = getWindowManager().getDefaultDisplay();
        // 9 is SCREEN_ORIENTATION_REVERSE_PORTRAIT, kept when a portrait screen has rotation 90 or
        // 180.
        int requested = 9;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int rotation = display.getOrientation();
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
            	requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        } else {
            int rotation = display.getOrientation();
            // In landscape, rotation 0 or 90 locks SCREEN_ORIENTATION_LANDSCAPE (0) and the rest
            // lock SCREEN_ORIENTATION_REVERSE_LANDSCAPE (8), fixing the screen as it is held now.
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
        setContentView(R.layout.wymiana_pobierz);
        ActionBarHelper actionBar = getActionBarHelper();
        actionBar.setHomeEnabled(true);
        actionBar.setDisplayOptions(2, 2);
        // The instance is not kept; the lines below and onPause/onResume use OptionsManager's
        // static members.
        new OptionsManager(getApplicationContext());
        // When a playback command is pending, the playback view is opened on top of this screen.
        if (OptionsManager.consumePlaybackCommand()) {
        	Intent BTStartIntent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(BTStartIntent);
        }
   	
    	codeInput = (EditText) findViewById(R.id.edit_kod);
    	fileNameInput = (EditText) findViewById(R.id.edit_nazwa_pliku);
    	typeLabel = (TextView) findViewById(R.id.textView_typ);
    	topLayout = (LinearLayout) findViewById(R.id.linearLayout_gora);
    	bottomLayout = (LinearLayout) findViewById(R.id.linearLayout_dol);
    	downloadButton = (Button) findViewById(R.id.button_pobierz);
    	topLayout.setVisibility(View.VISIBLE);
    	bottomLayout.setVisibility(View.GONE);
    	
    	// Both buttons share one listener class, with this activity; the int, 0 for download and 1
    	// for cancel, is what tells them apart.
    	downloadButton.setOnClickListener(new ExchangeButtonListener(this, 0));
    	((Button) findViewById(R.id.anuluj)).setOnClickListener(new ExchangeButtonListener(this, 1));
    	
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
            // cancel sets the result and finishes, yet the key event still reaches the superclass.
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
        // Every exit here hands the caller result code 1 and the intent built from the four
        // strings.
        setResult(1, result);
        finish();
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // GPS runs only while this screen is in the foreground; onResume restarts it.
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
    }


}
