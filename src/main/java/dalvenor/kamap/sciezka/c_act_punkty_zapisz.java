/*
 * Lets the user name a set of points and choose GPX or KML before saving. onCreate lists the
 * existing .gpx names from the shared navState.routeListener store in the spinner. It then
 * pre-fills the name field, either from OptionsManager.lastMessage or from today's yyyyMMdd stamp
 * made unique against those names. The OK, cancel and radio buttons and the spinner hand off to
 * outside listeners that receive this activity, so they read its public fields such as nameEntry,
 * kmlButton and selectedPath. GPS on the shared navState runs only between onResume and onPause.
 */
package dalvenor.kamap.sciezka;

import app.waypoints.WaypointStore;

import app.clicks.ClickRouter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import app.track.PointsSaveClickListener;
import app.track.FileSelectionListener;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_punkty_zapisz extends BaseActivity
{
	public String currentName = null;

	public EditText nameEntry;
	public RadioButton kmlButton;
	public RadioButton gpxButton;
	public Spinner fileSpinner;
	public ProgressDialog progressDialog;
	public WaypointStore pathStore;

	public String selectedPath;

	public static final int DEFAULT_INDEX = 0;

	// Locks the screen in the orientation it currently has
	public static void lockOrientation(c_act_punkty_zapisz activity)
	{
		// Combines the configuration orientation with the current display rotation to pick a fixed
		// requested orientation. In portrait, rotation 0 or 270 stays portrait and any other
		// rotation becomes reverse portrait. Otherwise rotation 90 or 0 gives landscape and
		// anything else gives reverse landscape.
		final int configOrientation = activity.getResources().getConfiguration().orientation;
		final int deviceRotation = activity.getWindowManager().getDefaultDisplay().getOrientation();
		if (configOrientation == android.content.res.Configuration.ORIENTATION_PORTRAIT)
		{
			if (deviceRotation == Surface.ROTATION_0 || deviceRotation == Surface.ROTATION_270)
			{
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else
			{
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			}
		} else
		{
			if (deviceRotation == Surface.ROTATION_90 || deviceRotation == Surface.ROTATION_0)
			{
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else
			{
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			}
		}
	}

	public final void cancelAndFinish()
	{
		// Result code 1 with this intent is the cancel outcome; the back key and the home button
		// both end here.
		final Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
		setResult(1, intent);
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.punkty_zapisz);
		final ActionBarHelper bar = getActionBarHelper();
		bar.setHomeUpEnabled(true);
		bar.setDisplayFlags(2, 2);
		@SuppressWarnings("unused")
		OptionsManager ustawieniaKamap = new OptionsManager(getApplicationContext());
		// When consumePlaybackCommand returns true, the playback screen is started on top of this
		// one.
		if (OptionsManager.consumePlaybackCommand())
		{
			startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
		}
		nameEntry = (EditText) findViewById(R.id.entry);
		kmlButton = (RadioButton) findViewById(R.id.kml);
		gpxButton = (RadioButton) findViewById(R.id.gpx);
		gpxButton.setChecked(true);
		kmlButton.setOnClickListener(clickListener);
		gpxButton.setOnClickListener(clickListener);

		pathStore = OptionsManager.navState.routeListener;
		// The loop below overwrites each full path in place with its bare file name, the text
		// between the last slash and the last dot. From here on paths holds display names, and the
		// uniqueness check compares against those names.
		final String[] paths = pathStore.findKamapFiles("gpx");
		int position = 0;
		for (String path : paths)
		{
			paths[position] = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
			position++;
		}
		fileSpinner = (Spinner) findViewById(R.id.spinner);
		final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, paths);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fileSpinner.setAdapter(adapter);
		fileSpinner.setOnItemSelectedListener(new FileSelectionListener(this, 0));
		((Button) findViewById(R.id.ok)).setOnClickListener(new PointsSaveClickListener(this, 0));
		((Button) findViewById(R.id.anuluj)).setOnClickListener(new PointsSaveClickListener(this, 1));
		try
		{
			// A non-empty lastMessage takes priority over the generated date name.
			if (!OptionsManager.lastMessage.isEmpty())
			{
				nameEntry.setText(OptionsManager.lastMessage);
			} else
			{
				try
				{
					String name = "";
					nameEntry.setText(name);
					boolean pathNameDosentExists = false;
					final DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
					final java.util.Date date = new Date();
					name = formatter.format(date);
					final String newName = name;
					int number = 0;
					// add a counter to the date until no existing file has that name
					do
					{
						pathNameDosentExists = true;
						for (String path : paths)
						{
							if (name.equals(path))
							{
								pathNameDosentExists = false;
							}
						}
						// Each clash bumps the counter and checks the whole list again. The
						// counter is appended to the plain stem, not to the previous try: with the
						// stem and stem_1_ both taken, the field gets stem_2_.
						if (!pathNameDosentExists)
						{
							number++;
							name = newName + "_" + number + "_";
						}
					}
					while (pathNameDosentExists == false);
					nameEntry.setText(name);
				} catch (Throwable e)
				{
					// Failures here are only logged, so the field keeps whatever text it already
					// had, which is empty at worst.
					Log.e("c_act_punkty_zapisz", e.getLocalizedMessage());
				}
			}
		} catch (Throwable e)
		{
			Log.e("c_act_punkty_zapisz", e.getLocalizedMessage());
		}
	}

	// -------------------------------------------------------------------------

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_c_act_punkty, menu);
		return true;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			cancelAndFinish();
		}
		// The back key has already finished the activity, but the event is still passed to super.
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
	 * Handles clicks on the KML and GPX radio buttons wired in onCreate; as a field initializer it
	 * exists before onCreate runs.
	 */
	public final ClickRouter clickListener = new ClickRouter(5, this);
}
