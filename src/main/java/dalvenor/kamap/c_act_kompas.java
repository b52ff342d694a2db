/*
 * Compass screen that adds a CompassView to its layout and loads a banner ad. When
 * OptionsManager.magneticCompass is set, orientation sensor events update curAzimuth. In onResume
 * the screen registers the sensor listener, posts DispatchRunnable r on handler h after interwal
 * ms, and starts GPS. onPause undoes all three steps, and onStop also removes r.
 */
package dalvenor.kamap;

import app.task.dispatch.DispatchRunnable;

import app.geo.CompassView;

import android.content.Context;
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

import com.google.android.gms.ads.AdView;

import app.adoptions.AdRequestOptions;
import app.adrequests.AdRequestData;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import app.core2.OptionsManager;

import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

@SuppressWarnings("deprecation")
public class c_act_kompas extends j_2 implements SensorEventListener {


	public final Paint linie = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint strzalka = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint napis = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint okrag = new Paint(Paint.ANTI_ALIAS_FLAG);
	public TextView PravaSrednie;
	public TextView PravaChwilowe;
	public TextView txt_npm;
	public TextView txt_stopnie;

	public CompassView kompasS;

	public final Handler h = new Handler();
	/**
	 * The default of 500 is always replaced in onCreate before onResume first schedules r.
	 */
	public int interwal = 500;
	/**
	 * Whole degrees from the sensor, stored as a float.
	 */
	public float curAzimuth = 0;
	public float azi_kompas = 0;
	public SensorManager mSensorManager;
	public TableLayout tableLayout;

	public final String averageSpeedLabel = "N";
	public final String currentSpeedLabel = "S";
	public final String altitudeLabel = "E";
	public final String degreesLabel = "W";

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.kompas);

		final N_2 bar = K();
		bar.D(true);
		bar.E(2, 2);

		new OptionsManager(getApplicationContext());
		if(OptionsManager.consumePlaybackCommand()) {
			startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
		}

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// The returned sensor is not kept; onResume looks it up again when registering.
		mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		tableLayout = (TableLayout) findViewById(R.id.tableLayout1);


		kompasS = new CompassView(this, getApplicationContext());

		((FrameLayout) findViewById(R.id.kompass)).addView(kompasS);


		PravaSrednie = (TextView) findViewById(R.id.text_pr_srednia);
		PravaChwilowe = (TextView) findViewById(R.id.text_pr_chwilowa);
		txt_npm = (TextView) findViewById(R.id.text_npm);
		txt_stopnie = (TextView) findViewById(R.id.txtstopnie);
		TextView kjkh = (TextView) findViewById(R.id.kruchu);

		// The delay is 20 ms when the magnetic compass option is on and 1000 ms otherwise.
		interwal = OptionsManager.magneticCompass ? 20 : 1000;

		try {
			// Any exception while building or attaching the ad request is logged, and creation
			// continues without the ad.
			AdRequestOptions adRequestBuilder = new AdRequestOptions(14);
			AdRequestData adRequest = new AdRequestData(adRequestBuilder);
			AdView mAdView = (AdView) findViewById(R.id.adCompass);
			mAdView.b(adRequest);
		} catch (Exception E) {
			Logger.logException(E, new StringBuilder("Error on initializing ad view. Reason: "), "c_act_kompas");
		}

	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		// Key code 4 is the back key; the activity finishes, and the event still goes to super.
		if (keyCode == 4) finish();
        return super.onKeyDown(keyCode, event);

    }

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_wymiana, menu);
		return true;
	}

	/**
	 * Built once with this activity; it is posted in onResume and removed in onPause and onStop.
	 */
	public final DispatchRunnable r = new DispatchRunnable(9, this);

	@Override
	public final void onSensorChanged(SensorEvent event) {
		if (OptionsManager.magneticCompass) {

			float azimuth = event.values[0];
			// E.g. a reading of 123.6 becomes 124.0; readings are ignored while the magnetic
			// option is off.
			curAzimuth = Math.round(azimuth);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// The listener is registered here and unregistered in onPause, so readings arrive only
		// while the screen is in front.
		mSensorManager.registerListener(this, mSensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_NORMAL);

		h.postDelayed(r, interwal);

        OptionsManager.navState.startGps();
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Also removed in onPause; removing r again when it is not queued has no effect.
		h.removeCallbacks(r);
	}

	@Override
	public final void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);

		h.removeCallbacks(r);
        OptionsManager.navState.stopGps();
	}

	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
}
