/*
 * Screen for picking a KML or GPX file and confirming an action on it. It reuses the punkty_otworz
 * layout with the browse button hidden and the open button relabelled with trasa_skasuj_polecenie.
 * Both radios share listener, and refreshFileList reloads the spinner for the checked extension.
 * The open and cancel buttons use FileParams codes 1 and 2, and confirmDelete shows a dialog whose
 * positive button goes to ConfirmDeleteListener. Back or home returns result 1, and GPS runs
 * between onResume and onPause.
 */
package dalvenor.kamap.sciezka;

import app.waypoints.WaypointStore;

import app.ui.ConfirmDeleteListener;
import app.ui.DismissListener;

import app.trail.SpinnerItemListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import util.Logger;

import app.track.FileParams;

import app.core.N_2;
import app.core.j_2;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_punkty_skasuj extends j_2 {
    public static final int DEFAULT_VALUE = 0;
    private final Handler handler = new Handler();

    public String[] pliki;
    public String wybrano = null;
    /**
     * Extension of the files in pliki, "gpx" or "kml", kept in step with whichever radio button is
     * checked.
     */
    public String czytaj;
    public Spinner spinner;
    public RadioButton rkml;
    public RadioButton rgpx;

    public final FileParams listener = new FileParams(c_act_punkty_skasuj.this, 0);
    public WaypointStore waypoints;

    /**
     * Set to this in onCreate so refreshFileList can pass the activity as the adapter's context.
     */
    public c_act_punkty_skasuj self;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punkty_otworz);
        self = this;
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
        rgpx.setChecked(true);
        rkml.setOnClickListener(listener);
        rgpx.setOnClickListener(listener);
        waypoints = OptionsManager.navState.routeListener;
        // The GPX list comes first, which matches rgpx being checked above.
        pliki = waypoints.findKamapFiles("gpx");
        czytaj = "gpx";
        // display names without folder and extension; pliki keeps the full paths
        String[] nazwy = pliki.clone();
        int i = 0;
        for(String s : nazwy){
            // Index i of nazwy matches pliki[i]; "/maps/kamap/trip.gpx" shows as "trip". A path
            // with no '.' after its last '/' makes substring throw.
            String str = s.substring(s.lastIndexOf("/")+1, s.lastIndexOf("."));
            nazwy[i++] = str;
        }

        spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nazwy);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemListener(3, c_act_punkty_skasuj.this));

        //ustaw widoczne/nie widoczne przycisk otworz
        Button bprzegladaj = (Button) this.findViewById(R.id.button_otworz_tmp);
        bprzegladaj.setVisibility(View.GONE);

        Button bok = (Button) this.findViewById(R.id.otworz);
        bok.setText(R.string.trasa_skasuj_polecenie);
        bok.setOnClickListener(new FileParams(c_act_punkty_skasuj.this, 1));
        Button anuluj_button = (Button) this.findViewById(R.id.anuluj);
        anuluj_button.setOnClickListener(new FileParams(c_act_punkty_skasuj.this, 2));
    }

    public final void exitWithResult(){
        // Result code 1 carries the intent that Logger.buildResultIntent builds from these four
        // strings.
        Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
        setResult(1, intent);
        finish();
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

    /**
     * Reloads pliki and czytaj for the checked radio, clears wybrano, and rebuilds the spinner
     * with display names in the same order plus a new SpinnerItemListener with code 3.
     */
    public final void refreshFileList(){
        if (rgpx.isChecked()){
            pliki = waypoints.findKamapFiles("gpx");
            czytaj = "gpx";
        } else {
            pliki = waypoints.findKamapFiles("kml");
            czytaj = "kml";
        }
        wybrano = null;
        int j = 0;
        String[] tmp = pliki.clone();
        for(String s : tmp){
            String str = s.substring(s.lastIndexOf("/")+1, s.lastIndexOf("."));
            tmp[j++] = str;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(self, android.R.layout.simple_list_item_1, tmp);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemListener(3, c_act_punkty_skasuj.this));
    }

    public final boolean confirmDelete(){
        // Returns true as soon as the dialog is shown, which is before the user answers. Any
        // Throwable while building or showing it leads to a long toast and a false result.
        boolean retval = false;
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // setCancelable(false) stops back or an outside touch from closing the dialog, so it
            // ends only through its positive or negative button.
            builder.setMessage(R.string.punkt_skasuj_pytanie)
                    .setCancelable(false)
                    .setPositiveButton(R.string.punkt_skasuj_polecenie, new ConfirmDeleteListener(3, c_act_punkty_skasuj.this));

            builder.setNegativeButton(R.string.anuluj, new DismissListener(7));
            AlertDialog kasuj = builder.create();
            kasuj.show();
            retval = true;
        }catch (Throwable t){
            Toast.makeText(this.getApplicationContext(), R.string.punkt_skasuj_niepowodzenie, Toast.LENGTH_LONG).show();
        }
        return retval;
    }
}
