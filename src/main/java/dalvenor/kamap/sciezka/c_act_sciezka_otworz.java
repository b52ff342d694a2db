/*
 * Lets the user choose a saved GPX track to open. It builds its own Track store over "paths/"
 * instead of using the shared navState.route. The spinner shows bare names while trackNames keeps
 * the full paths in the same order, so one spinner position indexes both. The open, cancel and
 * extra open buttons hand off to PathOpenClickListener instances, and spinner picks go to a
 * SpinnerItemListener; these receive this activity and can read its public fields. GPS on the
 * shared navState runs only between onResume and onPause.
 */
package dalvenor.kamap.sciezka;

import app.clicks.ClickRouter;

import app.trail.SpinnerItemListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import app.track.TaskRunner;
import app.track.PathOpenClickListener;
import app.track.Track;
import app.track.PathOpenThread;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_sciezka_otworz extends BaseActivity
{
	public String[] trackNames;
	public final Handler handler = new Handler();
	public Spinner fileSpinner;
	public RadioButton kmlButton;
	public RadioButton gpxButton;
	/**
	 * Static, so its value outlives any single instance of this activity.
	 */
	public static String pendingPath;
	public ProgressDialog progressDialog;
	public Track pathStore;

	public String selectedType = null;

	// Locks the screen in the orientation it currently has
	public final void applyOrientation()
	{
		// Uses the same mapping as the save screen: portrait keeps rotation 0 or 270 as portrait
		// and turns other rotations into reverse portrait; landscape keeps 0 or 90 and turns other
		// rotations into reverse landscape.
		final int configOrientation = getResources().getConfiguration().orientation;
		final int deviceRotation = getWindowManager().getDefaultDisplay().getOrientation();
		if (configOrientation == android.content.res.Configuration.ORIENTATION_PORTRAIT)
		{
			if (deviceRotation == Surface.ROTATION_0 || deviceRotation == Surface.ROTATION_270)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			}
		} else
		{
			if (deviceRotation == Surface.ROTATION_90 || deviceRotation == Surface.ROTATION_0)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			}
		}
	}

	public final void cancelAndFinish()
	{
		// Result code 1 with this intent is the cancel outcome for back, home and, through its
		// listener, the cancel button.
		final Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
		setResult(1, intent);
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sciezka_otworz);
		final ActionBarHelper bar = getActionBarHelper();
		bar.setHomeUpEnabled(true);
		bar.setDisplayFlags(2, 2);
		@SuppressWarnings("unused")
		OptionsManager ustawieniaKamap = new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand())
		{
			startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
		}
		kmlButton = (RadioButton) findViewById(R.id.kml);
		gpxButton = (RadioButton) findViewById(R.id.gpx);
		// GPX starts checked, matching the .gpx list loaded below.
		gpxButton.setChecked(true);
		kmlButton.setOnClickListener(clickListener);
		gpxButton.setOnClickListener(clickListener);

		// This screen uses its own store, separate from navState.route, which the delete screen
		// uses.
		pathStore = new Track(getApplicationContext(), "paths/", "sciezka1");
		trackNames = pathStore.findFiles("gpx");
		// the spinner shows bare file names, trackNames keeps the full paths
		final String[] names = trackNames.clone();
		int i = 0;
		for (String cp : names)
		{
			// Example: a path ending in /trip.gpx shows as trip.
			names[i] = cp.substring(cp.lastIndexOf("/") + 1, cp.lastIndexOf("."));
			i++;
		}
		fileSpinner = (Spinner) findViewById(R.id.spinner);
		final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fileSpinner.setAdapter(adapter);
		fileSpinner.setOnItemSelectedListener(new SpinnerItemListener(4, this));

		final Button button = (Button) findViewById(R.id.button_otworz_tmp);
		// The button_otworz_tmp button stays visible only when the shared route exists and its
		// kmlExists returns true. The null check comes first, so kmlExists is never called on a
		// null route.
		if (OptionsManager.navState.route == null || !OptionsManager.navState.route.kmlExists())
		{
			button.setVisibility(View.GONE);
		}
		// The listener is set even when the button is gone; a GONE view cannot be tapped, so it
		// has no effect then.
		button.setOnClickListener(new PathOpenClickListener(this, 0));
		((Button) findViewById(R.id.otworz)).setOnClickListener(new PathOpenClickListener(this, 1));
		((Button) findViewById(R.id.anuluj)).setOnClickListener(new PathOpenClickListener(this, 2));
	}

	// -------------------------------------------------------------------------

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_slady, menu);
		return true;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the back key cancels and finishes before the event reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			cancelAndFinish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			cancelAndFinish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Stopping GPS here and starting it again in onResume ties location updates to this screen
		// being in the foreground.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		OptionsManager.navState.startGps();
	}

	/**
	 * These listeners are built during field initialization, so they receive this activity before
	 * onCreate has looked up any views.
	 */
	public final TaskRunner pickListener = new TaskRunner(0, this);
	public final PathOpenThread confirmListener = new PathOpenThread(this, 0);
	public final ClickRouter clickListener = new ClickRouter(6, this);

	public final PathOpenThread deleteListener = new PathOpenThread(this, 1);
}
