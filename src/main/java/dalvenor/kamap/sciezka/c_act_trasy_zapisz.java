/*
 * Screen for choosing a name and format before a track is saved. onCreate fills a spinner with the
 * names of the existing .gpx files from the track store, preselects GPX, and proposes a free name
 * built from today's date. The two buttons share SaveNameClickListener, and the action bar and
 * back key both lead to anuluj. zatwierdz and anuluj each set RESULT_FIRST_USER with a result
 * intent and finish, and differ only in the "wyjdz" value. GPS through the shared
 * OptionsManager.navState runs only between onResume and onPause.
 */
package dalvenor.kamap.sciezka;

import app.route.ui.DownloadThread;

import app.clicks.ClickRouter;

import app.trail.SpinnerItemListener;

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

import util.Logger;

import app.track.TaskRunner;
import app.track.SaveNameClickListener;
import app.track.Track;

import app.core.N_2;
import app.core.j_2;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_trasy_zapisz extends j_2 {

    public static final int SETTINGS_REQUEST_CODE = 0;
    public c_act_trasy_zapisz activity;

    public EditText flagaNazwy;
    public RadioButton kml;
    public RadioButton gpx;
    public String selected;
    public Track kontenerSladow;
    public ProgressDialog dialog;
    public Spinner spiner;

    public int selectedPosition = 0;
    public final Handler requestQueue = new Handler();
    public final DownloadThread downloadThread = new DownloadThread(8, this);
    public final TaskRunner onItemSelectedListener = new TaskRunner(3, this);
    public final ClickRouter onClickListener = new ClickRouter(9, this);
    public String onTextChanged = null;

    // Locks the requested orientation to the current configuration and display rotation.
    public final void updateOrientation() {
        int configOrientation = getResources().getConfiguration().orientation;
        int screenOrientation = getWindowManager().getDefaultDisplay().getOrientation();
        // The requested orientation is picked from the configuration plus the display rotation.
        // Portrait at rotation 0 or 270 gives portrait, and portrait at any other rotation gives
        // reverse portrait. Non-portrait at rotation 0 or 90 gives landscape, and anything else
        // (180 or 270) gives reverse landscape.
        if (configOrientation == Configuration.ORIENTATION_PORTRAIT && (screenOrientation == Surface.ROTATION_0 || screenOrientation == Surface.ROTATION_270))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if (configOrientation == Configuration.ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        else if (screenOrientation == Surface.ROTATION_90 || screenOrientation == Surface.ROTATION_0)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    public void zatwierdz() {
        // Passes "wyjdz"="tak" and "funkcja"="nic" to Logger.buildResultIntent before finishing.
        setResult(RESULT_FIRST_USER, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
        finish();
    }

    public void anuluj() {
        // Same as zatwierdz except "wyjdz" is "nie". The back key and the home button both land
        // here.
        setResult(RESULT_FIRST_USER, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sciezka_zapisz);

        N_2 actionBar = K();
        actionBar.D(true);
        actionBar.E(2, 2);

        activity = this;


        int i;

        new OptionsManager(getApplicationContext());
        // When the playback command is pending, the playback view is started on top, and this
        // screen still finishes building its views.
        if (OptionsManager.consumePlaybackCommand()) {
            Intent intencja = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(intencja);
        }
        getApplicationContext();

        flagaNazwy = (EditText) findViewById(R.id.entry);
        kml = (RadioButton) findViewById(R.id.kml);
        gpx = (RadioButton) findViewById(R.id.gpx);
        // GPX is checked by default, and both radio buttons report clicks to the same ClickRouter.
        gpx.setChecked(true);

        kml.setOnClickListener(onClickListener);
        gpx.setOnClickListener(onClickListener);

        // Reuses the shared road store. Only when it is not set yet is a new one built over
        // "road/" with base "baseRoad".
        kontenerSladow = OptionsManager.navState.activeRoute;
        final String[] katalog = {"baseRoad","road/"};
        if(kontenerSladow == null) {
            kontenerSladow = new Track(getApplicationContext(), katalog[1], katalog[0]);
        }
        // The returned paths are reduced in place below, so pliki holds bare names from here on.
        String[] pliki = kontenerSladow.findFiles("gpx");
        i = 0;
        for (String plik : pliki) {
            // Keeps the text between the last "/" and the last ".", for example "road/trip.gpx"
            // becomes "trip". Each path needs a dot after its last slash.
            pliki[i] = plik.substring(plik.lastIndexOf("/") + 1, plik.lastIndexOf("."));
            i++;
        }

        spiner = (Spinner) findViewById(R.id.spinner);
        // The adapter is backed by the same pliki array, so the spinner lists the bare names.
        final ArrayAdapter<String> entryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pliki);
        entryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiner.setAdapter(entryAdapter);
        spiner.setOnItemSelectedListener(new SpinnerItemListener(8, this));

        final Button przyciskZapisz = (Button) findViewById(R.id.zapisz_sciezka);
        // One listener class serves both buttons, and the second argument (0 for save, 1 for
        // cancel) tells them apart.
        przyciskZapisz.setOnClickListener(new SaveNameClickListener(this, 0));

        final Button przyciskAnuluj = (Button) findViewById(R.id.anuluj);
        przyciskAnuluj.setOnClickListener(new SaveNameClickListener(this, 1));

        try {
            int x;
            boolean tak;
            // The field is cleared first, so if naming throws below it stays empty instead of
            // keeping stale text.
            flagaNazwy.setText("");

            String nazwaPliku;
            String nazwaPlikuBase;

            nazwaPliku = new SimpleDateFormat("yyyyMMdd").format(new Date());
            nazwaPlikuBase = nazwaPliku;

            // Tries the date name, then adds a growing suffix until no existing name matches. If
            // "D" and "D_1_" are both taken, x reaches 2 and the proposal is "D_2_". pliki is
            // finite, so the loop ends.
            for (x = 0; ; ) {
                tak = true;
                for (String plik : pliki) {
                    if (nazwaPliku.equals(plik)) tak = false;
                }
                if (!tak) {
                    x++;
                    nazwaPliku = nazwaPlikuBase;
                    nazwaPliku += "_" + x + "_";
                } else break;

            }
            flagaNazwy.setText(nazwaPliku);
        } catch (Throwable e) {
            // Any failure here is only logged, and the screen stays usable with an empty name.
            Log.e("c_act_trasy_zapisz", e.getLocalizedMessage());

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_c_act_slady, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    anuluj();
            }
        }

        // The key still reaches super after anuluj has called finish.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                anuluj();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // GPS is started on resume and stopped in onPause, so it runs only while this screen is in
        // front.
        OptionsManager.navState.startGps();
    }

    @Override
    public void onPause() {
        super.onPause();
        OptionsManager.navState.stopGps();
    }

}
