/*
 * Lists the current route's points by name in a spinner and wires the usun, pokaz, prowadz, idzDo,
 * koniecProwadz and zamknij buttons, each to its own AppState listener with codes 0 to 5. The
 * spinner uses klistener. The koniecProwadz button is hidden unless guiding is on and the guided
 * index is still inside the list. fillPointSpinner rebuilds the adapter from the current
 * waypoints, adjustOrientation pins the current orientation, and back or home returns result 1
 * through exitWithResult.
 */
package dalvenor.kamap.sciezka;

import app.waypoints.WaypointStore;

import app.trail.SpinnerItemListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import util.Logger;

import app.track.AppState;
import app.track.GeoPoint;

import app.core.N_2;
import app.core.j_2;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_punkty_przegladaj extends j_2 {
    public static final int DEFAULT_VALUE = 0;

    public ProgressDialog progressDialog;
    public Spinner spinner;
    public WaypointStore waypoints;
    public String wybrano = null;

    //listener spinnera
    private final SpinnerItemListener klistener = new SpinnerItemListener(2, c_act_punkty_przegladaj.this);

    //listener przyciskow
    private final AppState klistener_pchf = new AppState(c_act_punkty_przegladaj.this, 0);
    private final AppState klistener_ppokaz = new AppState(c_act_punkty_przegladaj.this, 1);
    private final AppState klistener_pprowadz = new AppState(c_act_punkty_przegladaj.this, 2);
    private final AppState klistener_pidzdo = new AppState(c_act_punkty_przegladaj.this, 3);
    private final AppState klistener_pkoniec = new AppState(c_act_punkty_przegladaj.this, 4);
    private final AppState klistener_zamknij = new AppState(c_act_punkty_przegladaj.this, 5);
    public String nazwa_obecna = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punkty_przegladaj);
        N_2 actionBar = K();
        actionBar.D(true);
        actionBar.E(2, 2);

        new OptionsManager(this.getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()){
            Intent i = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(i);
        }

        // waypoints holds the same object as OptionsManager.navState.routeListener, so later reads
        // see changes made to that store.
        waypoints = OptionsManager.navState.routeListener;
        // Names are kept in the same order as waypoints.waypoints, so a spinner index selects the
        // matching point.
        String po[] = new String[waypoints.waypoints.size()];

        int i = 0;
        for(GeoPoint s : waypoints.waypoints){
            // An empty route gives an empty array and therefore an empty spinner.
            po[i++] = s.name;
        }

        spinner = (Spinner) this.findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, po);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(klistener);

        Button blistener_pchf = (Button) this.findViewById(R.id.usun);
        blistener_pchf.setOnClickListener(klistener_pchf);
        Button blistener_ppokazf = (Button) this.findViewById(R.id.pokaz);
        blistener_ppokazf.setOnClickListener(klistener_ppokaz);
        Button blistener_pprowadzf = (Button) this.findViewById(R.id.prowadz);
        blistener_pprowadzf.setOnClickListener(klistener_pprowadz);
        Button blistener_pidzdof = (Button) this.findViewById(R.id.idzDo);
        blistener_pidzdof.setOnClickListener(klistener_pidzdo);

        //ustaw przycisk stop prowadzenie ...
        Button blistener_zatrzymajprowadzenief = (Button) this.findViewById(R.id.koniecProwadz);
        // The stop button shows only when guiding is set and guidedPointIndex is below the point
        // count. With 3 points, a guidedPointIndex of 2 shows it and 3 hides it.
        if (OptionsManager.guiding){
            if(waypoints.waypoints.size() <= OptionsManager.guidedPointIndex){
                blistener_zatrzymajprowadzenief.setVisibility(View.GONE);
            }
        }else{
            blistener_zatrzymajprowadzenief.setVisibility(View.GONE);
        }

        blistener_zatrzymajprowadzenief.setOnClickListener(klistener_pkoniec);
        Button blistener_zamknijf = (Button) this.findViewById(R.id.zamknij);
        blistener_zamknijf.setOnClickListener(klistener_zamknij);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves through exitWithResult, and the key event is still passed on to the
        // superclass.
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

    /*
    * funkcja na orientacji ekranu
    *
    */
    public static void adjustOrientation(
            final c_act_punkty_przegladaj activity
    ){
        // Static form of the orientation lock, applied to the given activity. Portrait at rotation
        // 0 or 270 requests PORTRAIT, otherwise REVERSE_PORTRAIT; any other configuration at
        // rotation 90 or 0 requests LANDSCAPE, otherwise REVERSE_LANDSCAPE.
        int albumNatural = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        int albumReverse = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        int portraitNatural = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int portraitReverse = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        int orientation = activity.getResources().getConfiguration().orientation;
        // getOrientation returns a Surface.ROTATION_* value; for example, ROTATION_270 in
        // landscape leads to REVERSE_LANDSCAPE below.
        int surfaceRotation = activity.getWindowManager().getDefaultDisplay().getOrientation();
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            if(surfaceRotation == Surface.ROTATION_0 || surfaceRotation == Surface.ROTATION_270){
                activity.setRequestedOrientation(portraitNatural);
            }else{
                activity.setRequestedOrientation(portraitReverse);
            }
        }else{
            if(surfaceRotation == Surface.ROTATION_90 || surfaceRotation == Surface.ROTATION_0){
                activity.setRequestedOrientation(albumNatural);
            }else{
                activity.setRequestedOrientation(albumReverse);
            }
        }
    }

    /*
    * wypelnienie listy spinnera
    *
    */
    public static void fillPointSpinner(c_act_punkty_przegladaj activity){
        // Names are rebuilt from activity.waypoints in list order, so spinner positions keep
        // matching point indexes after the list changes.
        String po[] = new String[activity.waypoints.waypoints.size()];
        int i = 0;
        for(GeoPoint s : activity.waypoints.waypoints){
            po[i++] = s.name;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, po);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.spinner.setAdapter(adapter);
    }

    public final void exitWithResult(){
        // Result code 1 carries the intent that Logger.buildResultIntent builds from these four
        // strings; back and home both use it.
        Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
        setResult(1, intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // GPS runs only between onResume and onPause.
        OptionsManager.navState.startGps();
    }

    @Override
    public final void onPause() {
        super.onPause();
        OptionsManager.navState.stopGps();
    }
}
