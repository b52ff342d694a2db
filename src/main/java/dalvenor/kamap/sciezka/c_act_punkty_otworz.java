/*
 * Screen for choosing a route file. It starts with GPX, shows in a spinner the files that
 * waypoints.findKamapFiles returns for that extension, and wires the KML and GPX radio buttons to
 * radioListener and the spinner to klistener. The browse button appears only when the current
 * store's file exists, and the browse, open and cancel buttons use OpenFileClickListener with
 * codes 0, 1 and 2. Back or home returns result 1 through exitWithResult, GPS runs between
 * onResume and onPause, and adjustOrientation can pin the screen to its current orientation.
 */
package dalvenor.kamap.sciezka;

import app.tasks.TaskRunner;

import app.route.ui.DownloadThread;

import app.waypoints.WaypointStore;

import app.clicks.ClickRouter;

import app.trail.SpinnerItemListener;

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

import util.Logger;

import app.track.OpenFileClickListener;

import app.core.N_2;
import app.core.j_2;

import java.io.File;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_punkty_otworz extends j_2 {

    /**
     * Full paths of the listed files; index i matches spinner position i, because the display
     * names are built from a clone in the same order.
     */
    public String[] pliki;
    public String wybrano = null;

    public final Handler handler = new Handler();
    public ProgressDialog progressDialog;

    public RadioButton rkml;
    public RadioButton rgpx;

    public Spinner spinner;

    //Listener spinnera
    private final  SpinnerItemListener klistener = new SpinnerItemListener(1, c_act_punkty_otworz.this);

    public final DownloadThread klistener_radio = new DownloadThread(6, c_act_punkty_otworz.this);

    public final TaskRunner taskRunner = new TaskRunner(29, c_act_punkty_otworz.this);

    public WaypointStore waypoints;
    //listener dla radiobuttonow
    public final ClickRouter radioListener = new ClickRouter(4, c_act_punkty_otworz.this);

    public String wybrano_path = null;
    public String toastMessage;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punkty_otworz);
        N_2 actionBar = K();
        actionBar.D(true);
        actionBar.E(2, 2);

        new OptionsManager(this.getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()){
            Intent i = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(i);
        }

        rkml = (RadioButton)this.findViewById(R.id.kml);
        rgpx = (RadioButton)this.findViewById(R.id.gpx);
        // GPX starts checked, which matches the "gpx" list loaded below.
        rgpx.setChecked(true);
        rkml.setOnClickListener(radioListener);
        rgpx.setOnClickListener(radioListener);

        waypoints = OptionsManager.navState.routeListener;
        pliki = waypoints.findKamapFiles("gpx");
        // display names without folder and extension; pliki keeps the full paths
        String[] nazwy = pliki.clone();
        int i = 0;
        for(String s : nazwy){
            // Each path needs a '.' after its last '/'. For example, "/maps/kamap/trip.gpx" gives
            // "trip", but with no dot lastIndexOf returns -1 and substring throws.
            String str = s.substring(s.lastIndexOf("/")+1, s.lastIndexOf("."));
            nazwy[i++] = str;
        }

        spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nazwy);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(klistener);

        //ustaw widoczne/nie widoczne przycisk otworz

        Button bprzegladaj = (Button) this.findViewById(R.id.button_otworz_tmp);
        //sprawdz czy plik istnieje
        WaypointStore store = OptionsManager.navState.routeListener;
        // The path is store.folder joined with store.name and ".kml".
        // The browse button is shown only if that file exists.
        File f = new File(store.getFilePath());
        if (f.exists() == false){
            bprzegladaj.setVisibility(View.GONE);
        }
        bprzegladaj.setOnClickListener(new OpenFileClickListener(this, 0));

        Button bok = (Button) this.findViewById(R.id.otworz);
        bok.setOnClickListener(new OpenFileClickListener(this, 1));
        Button anuluj_button = (Button) this.findViewById(R.id.anuluj);
        anuluj_button.setOnClickListener(new OpenFileClickListener(this, 2));


    }


    public final void exitWithResult(){
        // Result code 1 carries the intent that Logger.buildResultIntent builds from these four
        // strings; back and home both use it.
        Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
        setResult(1, intent);
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == event.KEYCODE_BACK)){
            exitWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_c_act_punkty, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                exitWithResult();
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
    }

    @Override
    public final void onPause() {
        super.onPause();
        OptionsManager.navState.stopGps();
    }

    /**
     * Requests a fixed orientation equal to the current one, which stops rotation until another
     * request is made. Portrait at rotation 0 or 270 maps to PORTRAIT, otherwise to
     * REVERSE_PORTRAIT. Any non-portrait configuration at rotation 90 or 0 maps to LANDSCAPE,
     * otherwise to REVERSE_LANDSCAPE, so landscape at ROTATION_270 gives REVERSE_LANDSCAPE.
     */
    public final void adjustOrientation(){
        int albumNatural = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        int albumReverse = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        int portraitNatural = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int portraitReverse = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        int orientation = this.getResources().getConfiguration().orientation;
        // Display.getOrientation returns the same Surface.ROTATION_* constant as getRotation.
        int surfaceRotation = this.getWindowManager().getDefaultDisplay().getOrientation();
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            if(surfaceRotation == Surface.ROTATION_0 || surfaceRotation == Surface.ROTATION_270){
                setRequestedOrientation(portraitNatural);
            }else{
                setRequestedOrientation(portraitReverse);
            }
        }else{
            if(surfaceRotation == Surface.ROTATION_90 || surfaceRotation == Surface.ROTATION_0){
                setRequestedOrientation(albumNatural);
            }else{
                setRequestedOrientation(albumReverse);
            }
        }
    }
}
