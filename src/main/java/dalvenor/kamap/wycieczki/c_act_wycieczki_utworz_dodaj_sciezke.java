/*
 * Screen for choosing one file for a trip: a path, a route or a point set, each in GPX or KML. One
 * radio group picks the type and another picks the format, and together they decide which store
 * fillSpinner searches for the spinner's file names. saveState encodes the pair of choices as
 * trip.fileCount and stores wybranySciezka as trip.filePath. restoreState decodes fileCount back
 * into button states, refills the spinner, and then passes the saved path to a task posted 50 ms
 * later. The lifecycle follows the waypoint screen: restore from the current trip on start,
 * instance state through the scratch trip, and GPS stopped on pause and started on resume.
 */
package dalvenor.kamap.wycieczki;

import app.waypoints.WaypointStore;

import tasks.MainThreadRunnable;

import app.clicks.ClickRouter;

import app.trail.SpinnerItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import util.Logger;

import app.track.Track;

import app.core.N_2;
import app.core.j_2;

import app.tasks2.RouteClickListener;
import app.tasks2.Trip;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_wycieczki_utworz_dodaj_sciezke extends j_2
{
    /**
     * fileCount at or below this value means no saved choice, so restoreState only fills the
     * spinner for the current buttons.
     */
    public final static int warDomyslna = 0;

    /**
     * Copied into trip.filePath by saveState.
     */
    public String wybranySciezka;
    public Spinner spinner;
    public ArrayAdapter spinnerArrayAdapter;

    /**
     * Store searched by the last fillSpinner call for routes or paths; pointStore is used for
     * point sets.
     */
    public Track trackStore;
    public WaypointStore pointStore;

    public RadioButton kml;
    public RadioButton gpx;
    public RadioButton sciezki;
    public RadioButton trasy;
    public RadioButton punkty;

    /**
     * Full paths from the last fillSpinner call; the spinner shows their short names at the same
     * positions.
     */
    public String[] pliki;

    /**
     * Used to post the delayed task that applies a restored file to the spinner.
     */
    protected Handler handler = new Handler();
    public final ClickRouter listenerClick = new ClickRouter(12, this);

    /** Wywołane przy tworzeniu tej czynności. */
    @Override
    public final void onCreate
            ( Bundle state )
    {
        super.onCreate( state );
        setContentView( R.layout.wycieczki_utworz_dodaj_sciezke );

        N_2 actionBarHelper = K();
        actionBarHelper.D(true);
        actionBarHelper.E(2, 2);

        // inicjalizacja oraz urachomienie managera opcji
        new OptionsManager(getApplicationContext());
        // When consumePlaybackCommand returns true, the playback view activity is started in
        // addition to this one.
        if(OptionsManager.consumePlaybackCommand())
            startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));

        // setupTypeSpinner must assign spinner here, because fillSpinner, reached from onStart,
        // calls spinner.setAdapter.
        setupRouteTypeButtons();
        setupIntentButtons();
        setupTypeSpinner();

    } // onCreate

    @Override
    public final void onStart() {
        super.onStart();
        // Each start resets the buttons and the spinner to the current trip's saved choice.
        restoreState( OptionsManager.tourManager.currentTrip );
    }

    @Override
    public final void onRestoreInstanceState( Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onStart, so the scratch trip's choice overrides the current trip's.
        restoreState( OptionsManager.tourManager.scratchTrip);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Writes into the scratch trip that onRestoreInstanceState reads back.
        saveState( OptionsManager.tourManager.scratchTrip );
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        OptionsManager.navState.startGps();
    }
    
    public final void restoreState( Trip trip )
    {
        try
        {
            if( trip.fileCount > warDomyslna )
            {
                // fileCount encodes the type and format: 1 is a GPX path, 2 a GPX route, 3 a KML
                // path, 4 a KML route, 5 GPX points and 6 KML points. Other values leave the
                // buttons as they were.
                if (trip.fileCount == 1){
                    sciezki.setChecked(true);
                    gpx.setChecked(true);
                } else if (trip.fileCount == 2){
                    trasy.setChecked(true);
                    gpx.setChecked(true);
                } else if (trip.fileCount == 3){
                    sciezki.setChecked(true);
                    kml.setChecked(true);
                } else if (trip.fileCount == 4){
                    trasy.setChecked(true);
                    kml.setChecked(true);
                } else if (trip.fileCount == 5){
                    punkty.setChecked(true);
                    gpx.setChecked(true);
                } else if (trip.fileCount == 6){
                    punkty.setChecked(true);
                    kml.setChecked(true);
                }

                // Must follow the button updates so the spinner lists files for the restored type
                // and format.
                fillSpinner();

                String cell = trip.filePath;

                // The 50 ms delay lets the posted task run after the new adapter is set on the
                // spinner.
                handler.postDelayed(new MainThreadRunnable(this, 22, cell), 50);
            }
            else{
                // Lists files for whichever buttons are checked, which are GPX and paths right
                // after onCreate.
                fillSpinner();
            }
        }
        catch( Throwable t )
        {
            // wyjątki są pomijane
        }
    } // restoreState

    public final void saveState( Trip trip ) {
        // zapisuje wybór do obiektu wycieczki
        trip.filePath = wybranySciezka;
        // Paths get 1 or 3, points 5 or 6, and any other checked type 2 or 4.
        if(gpx.isChecked()){
            if(sciezki.isChecked()) {
                trip.fileCount = 1;
            } else if(punkty.isChecked()) {
                trip.fileCount = 5;
            } else {
                trip.fileCount = 2;
            }
        } else {
            if(sciezki.isChecked()) {
                trip.fileCount = 3;
            } else if(punkty.isChecked()) {
                trip.fileCount = 6;
            } else {
                trip.fileCount = 4;
            }
        }
    } // saveState

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Napompuj pozycję "Akcja" menu dodając elementy ActionBar do paska,
        // jeżeli ten jest obecny.
        getMenuInflater().inflate(R.menu.menu_c_act_wycieczki, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if(id == android.R.id.home)
        {
            // The action bar's up button closes the screen the same way as the back key.
            closeWithResult();
            return true;
        }

        return super.onOptionsItemSelected(item);
    } // onOptionsItemSelected

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK :
                // Sets the same result as the up button, and the event is still passed on to the
                // superclass.
                closeWithResult();
                break;
        } // switch
        return super.onKeyDown(keyCode, event);
    } // onKeyDown

    public final void closeWithResult()
    {
        setResult(1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
        finish();
    } // closeWithResult

    /**
     * When none of the three type buttons is checked, pliki keeps the array from the previous
     * call.
     */
    public final void fillSpinner()
    {
        if(trasy.isChecked())
        {
            // Routes are looked up in navState.activeRoute and paths in navState.route, both by
            // file extension.
            trackStore = OptionsManager.navState.activeRoute;
            if(gpx.isChecked())
                pliki = trackStore.findFiles("gpx");
            else
                pliki = trackStore.findFiles("kml");
        }
        else if(sciezki.isChecked())
        {
            trackStore = OptionsManager.navState.route;
            if(gpx.isChecked())
                pliki = trackStore.findFiles("gpx");
            else
                pliki = trackStore.findFiles("kml");
        }
        else if(punkty.isChecked())
        {
            pointStore = OptionsManager.navState.routeListener;
            if(gpx.isChecked())
                pliki = pointStore.findKamapFiles("gpx");
            else
                pliki = pointStore.findKamapFiles("kml");
        }

        // Shortens paths on a copy, for example "/dir/walk.kml" to "walk", so pliki keeps the full
        // paths.
        String[] nazwy = pliki.clone();
        int i = 0;
        for(String item : nazwy)
        {
            nazwy[i] = item.substring(item.lastIndexOf("/") + 1, item.lastIndexOf("."));
            i++;
        }
        // A new adapter on each call replaces the previous list shown by the spinner.
        spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nazwy);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
    } // fillSpinner

    private void setupTypeSpinner()
    {
        // Starts empty; restoreState, called from onStart, fills the spinner with real names.
        String[] nazwy = new String[0];
        spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nazwy);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemListener(9, this));
    }

    private void setupRouteTypeButtons()
    {
        kml = findViewById(R.id.kml);
        gpx = findViewById(R.id.gpx);
        trasy = findViewById(R.id.rbtrasy);
        sciezki = findViewById(R.id.rbsciezki);
        punkty = findViewById(R.id.rbpunkty);

        // GPX is checked first and paths a few lines below, which saveState records as fileCount
        // 1.
        gpx.setChecked(true);

        kml.setOnClickListener(listenerClick);
        gpx.setOnClickListener(listenerClick);
        sciezki.setChecked(true);
        trasy.setOnClickListener(listenerClick);
        sciezki.setOnClickListener(listenerClick);
        punkty.setOnClickListener(listenerClick);
    }

    private void setupIntentButtons()
    {
        Button buttonDalej = (Button) findViewById(R.id.Button_dalej);
        buttonDalej.setOnClickListener(new RouteClickListener(this, 0));

        Button buttonAnuluj = (Button) findViewById(R.id.anuluj);
        buttonAnuluj.setOnClickListener(new RouteClickListener(this, 1));
    }

} // c_act_wycieczki_utworz_dodaj_sciezke
