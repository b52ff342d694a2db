/*
 * Shows progress for the package stored in OptionsManager.currentLoadedMap.current. If none is set
 * it returns to the caller at once. Otherwise it shows the package name, an empty status line and
 * a 0–100 bar, and schedules progressTask on handler one second later. The cancel button is
 * handled by ClickActionListener with code 7. Resume starts GPS and posts progressTask again, and
 * pause removes pending progressTask callbacks and stops GPS.
 */
package dalvenor.kamap.pobieranie_map;

import app.task.dispatch.DispatchRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.PackageEntry;

import util.Logger;

import app.core2.OptionsManager;

import app.textinput.ClickActionListener;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_pobierz_stan_pobierania extends Activity {

    public static final int NO_VALUE = 0;

    public final Handler handler = new Handler();

    public final DispatchRunnable progressTask =
            new DispatchRunnable(24, this);

    public ProgressBar progressBar;

    public PackageEntry currentPackage;

    public TextView statusText;

    /**
     * Ends with result 1, wyjdz=tak and funkcja=nic. It is used when there is no package to show.
     */
    public final void returnToCaller() {
        setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pobierz_stan_pobierania);
        new OptionsManager(getApplicationContext());
        if (OptionsManager.consumePlaybackCommand())  {
            final Intent intentA =
                    new Intent(getApplicationContext(),
                            c_act_odtwarzanie_widok.class);
            startActivity(intentA);
        }
        // A null package leads straight to returnToCaller, which finishes before any view below is
        // looked up, so statusText and progressBar stay null.
        if (OptionsManager.currentLoadedMap.current == null) {
            Log.d("c_act_pobierz_stan_pobierania",
                    "stan_pobieranie FALSE pakiet do pobrania ");
            returnToCaller();
        } else {
            Log.d("c_act_pobierz_stan_pobierania",
                    "stan_pobieranie TRUE pakiet do pobrania ");
            currentPackage = OptionsManager.currentLoadedMap.current;
            final TextView textActiveTrip =
                    (TextView) findViewById(R.id.textNazwaMapy);
            textActiveTrip
                    .setText(
                            currentPackage.name + " " + currentPackage.version + " "
                            + currentPackage.publisher);
            statusText =
                    (TextView) findViewById(R.id.textStatusPobierania);
            statusText.setText("");

            progressBar = (ProgressBar) findViewById(R.id.progressBar_pobieraj);
            // Initialize the bar to 0%
            progressBar.setProgress(0);
            // With a maximum of 100, progress values on this bar are percentages.
            progressBar.setMax(100);

            handler.postDelayed(progressTask, 1000);

            final Button button =
                    (Button) findViewById(R.id.przerwij_pobieranie);
            button.setOnClickListener(new ClickActionListener(7,
                    c_act_pobierz_stan_pobierania.this));
        }
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                final Intent returnIntent = new Intent();
                returnIntent.putExtra("funkcja", "nic");

                // Back returns result code 1111 with funkcja=nic but no wyjdz extra, then still
                // passes the key to super.
                setResult(1111, returnIntent);
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the task on pause stops it from running while the screen is not in the
        // foreground.
        handler.removeCallbacks(progressTask);
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
        handler.postDelayed(progressTask, 1000);
    }

}
