/*
 * Shows a compass screen for a target point taken from the stored map centre. onCreate loads the
 * layout, adds a CompassView to the kompass frame, picks the refresh delay and sets both position
 * and target to the centre. onResume registers the orientation sensor, posts rask with that delay
 * and starts GPS; onPause undoes all three, and onStop removes rask again. Sensor events only
 * update azimuth, and leaving by back or home returns result code 1 with "wyjdz" set to "tak".
 */
package dalvenor.kamap.sciezka;

import app.task.dispatch.DispatchRunnable;

import app.geo.CompassView;

import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.core.N_2;
import app.core.j_2;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_punkty_idzdo extends j_2 implements SensorEventListener {

    public SensorManager sensorManager;
    public TableLayout tableLayout;

    public final Paint paremt = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paremt2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paremt3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paremt4 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paremt5 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paremt6 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public CompassView compassView;

    public final Handler handler = new Handler();
    /**
     * Delay in milliseconds before rask runs after onResume; onCreate always replaces the 500
     * default.
     */
    public int handle = 500;
    public TextView text_odleglosc;
    public TextView text_dokladnosc_pomiaru;
    public TextView txtstopnie;

    public float odchylenie = 0;
    /**
     * Last orientation azimuth rounded to whole degrees; it stays at 0 while the magnetic compass
     * option is off.
     */
    public float azimuth = 0;

    public double poskierunek_lat = 0;
    public double poskierunek_lon = 0;
    public double cel_lat = 0;
    public double cel_lon = 0;

    public double odleglosc = 0;

    public final String N = "N";
    public final String S = "S";
    public final String E = "E";
    public final String W = "W";
    /**
     * Posted on handler in onResume and removed again in both onPause and onStop.
     */
    public final DispatchRunnable rask = new DispatchRunnable(26, this);



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geocaching_ido_kompas);
        N_2 actionBar = K();
        actionBar.D(true);
        actionBar.E(2, 2);

        // An OptionsManager is built on the application context before any of its static fields
        // are read. If consumePlaybackCommand returns true, c_act_odtwarzanie_widok is started on
        // top of this activity.
        new OptionsManager(this.getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()){
            Intent i = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(i);
        }
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        tableLayout = (TableLayout) this.findViewById(R.id.tableLayout1);
        // The compass view receives both the activity and the application context and becomes a
        // child of the kompass frame.
        compassView = new CompassView(this, this.getApplicationContext());

        FrameLayout frame = (FrameLayout) this.findViewById(R.id.kompass);
        frame.addView(compassView);

        text_odleglosc = (TextView) this.findViewById(R.id.text_odleglosc_do);
        text_dokladnosc_pomiaru = (TextView) this.findViewById(R.id.text_dokladnosc);
        txtstopnie = (TextView) this.findViewById(R.id.txtstopnie);
        TextView kruchu = (TextView) this.findViewById(R.id.kruchu);


        // With the magnetic compass on, rask is first posted after 100 ms; otherwise after 1000
        // ms.
        handle = OptionsManager.magneticCompass ? 100 : 1000;

        // The target is the current map center as stored in the options. It is also the position
        // until a GPS fix replaces poskierunek_lat and poskierunek_lon.
        poskierunek_lat = OptionsManager.centerLatitude;
        poskierunek_lon = OptionsManager.centerLongitude;
        cel_lat = poskierunek_lat;
        cel_lon = poskierunek_lon;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets result 1 with "wyjdz"="tak" and finishes, then still passes the key to the
        // superclass and returns its answer.
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            Intent intent = new Intent();
            intent.putExtra("wyjdz", "tak");
            setResult(1, intent);
            finish();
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
            // The action bar home button ends the screen with the same result as the back key.
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("wyjdz", "tak");
                setResult(1, intent);
                finish();
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //#############################################
    //*********************************************
    //----------  zdarzenia na aktywnosci ---------
    public final void onStop() {
        super.onStop();
        // Removing a runnable that is not queued has no effect, so repeating the removal already
        // done in onPause does no harm.
        handler.removeCallbacks(rask);
    }

    public final void onResume() {
        super.onResume();
        // The sensor listener and GPS start here and stop in onPause, so both run only while the
        // activity is in the foreground.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
        handler.postDelayed(rask, handle);

        OptionsManager.navState.startGps();

    }

    public final void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        handler.removeCallbacks(rask);

        OptionsManager.navState.stopGps();

    }
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Obsluga czujnika
     */
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if(OptionsManager.magneticCompass){
            // For the orientation sensor, values[0] is the azimuth in degrees; Math.round gives
            // the nearest whole value, so 123.6 becomes 124.
            azimuth = Math.round(sensorEvent.values[0]);
        }

    }

}
