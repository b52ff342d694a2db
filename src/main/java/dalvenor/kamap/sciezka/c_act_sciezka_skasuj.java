/*
 * Lets the user delete a saved GPX or KML track from the shared navState.route store. It reuses
 * the open screen's layout, hides the extra open button and relabels the open button with the
 * delete command. onCreate fills the spinner with bare .gpx names. reloadTrackList refills it for
 * whichever radio button is checked, keeping trackNames (full paths), selectedType and the spinner
 * positions in step. DeleteClickListener instances handle the radio buttons, the delete button and
 * cancel.
 */
package dalvenor.kamap.sciezka;

import app.trail.SpinnerItemListener;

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

import util.Logger;

import app.track.DeleteClickListener;
import app.track.Track;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_sciezka_skasuj extends BaseActivity
{
	public String selectedName = null;

	public String selectedType;
	/**
	 * Set in onCreate and used as the adapter context. reloadTrackList also reads gpxButton and
	 * pathStore, so it only works after onCreate has run.
	 */
	public c_act_sciezka_skasuj self;
	public Spinner fileSpinner;
	public RadioButton kmlButton;
	public RadioButton gpxButton;
	public Track pathStore;
	public String[] trackNames;

	public static final int DEFAULT_INDEX = 0;

	public c_act_sciezka_skasuj()
	{
		new Handler();
		// Built in the constructor because the final field must be assigned there; onCreate
		// attaches it to both radio buttons.
		listener = new DeleteClickListener(this, 0);
	}

	public final void reloadTrackList()
	{
		// Any state other than GPX checked, including KML checked, loads kml files.
		if (gpxButton.isChecked())
		{
			trackNames = pathStore.findFiles("gpx");
			selectedType = "gpx";
		} else
		{
			trackNames = pathStore.findFiles("kml");
			selectedType = "kml";
		}
		// The previous pick may not exist in the new list, so it is cleared until the spinner
		// listener reports a new one.
		selectedName = null;
		// the spinner shows bare file names, trackNames keeps the full paths
		final String[] names = trackNames.clone();
		int i = 0;
		for (String cp : names)
		{
			names[i] = cp.substring(cp.lastIndexOf("/") + 1, cp.lastIndexOf("."));
			i++;
		}
		final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(self, android.R.layout.simple_list_item_1, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fileSpinner.setAdapter(adapter);
		// A fresh SpinnerItemListener is attached together with each new adapter.
		fileSpinner.setOnItemSelectedListener(new SpinnerItemListener(5, this));
	}

	public final void cancelAndFinish()
	{
		final Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
		setResult(1, intent);
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Same layout as the open screen; the buttons are adapted further down.
		setContentView(R.layout.sciezka_otworz);
		final ActionBarHelper bar = getActionBarHelper();
		bar.setHomeUpEnabled(true);
		bar.setDisplayFlags(2, 2);
		self = this;
		@SuppressWarnings("unused")
		OptionsManager ustawieniaKamap = new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand())
		{
			startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
		}
		kmlButton = (RadioButton) findViewById(R.id.kml);
		gpxButton = (RadioButton) findViewById(R.id.gpx);
		gpxButton.setChecked(true);
		kmlButton.setOnClickListener(listener);
		gpxButton.setOnClickListener(listener);

		// Unlike the open screen, this screen lists files from, and deletes them in, the shared
		// route store.
		pathStore = OptionsManager.navState.route;
		selectedType = "gpx";
		trackNames = pathStore.findFiles("gpx");
		final String[] names = trackNames.clone();
		int i = 0;
		for (String cp : names)
		{
			names[i] = cp.substring(cp.lastIndexOf("/") + 1, cp.lastIndexOf("."));
			i++;
		}

		fileSpinner = (Spinner) findViewById(R.id.spinner);
		final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(self, android.R.layout.simple_list_item_1, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fileSpinner.setAdapter(adapter);
		fileSpinner.setOnItemSelectedListener(new SpinnerItemListener(5, this));

		((Button) findViewById(R.id.button_otworz_tmp)).setVisibility(View.GONE);
		// The open screen's main button becomes the delete button here, with new text and a delete
		// listener.
		final Button btnSkasuj = (Button) findViewById(R.id.otworz);
		btnSkasuj.setText(R.string.sciezka_skasuj_polecenie);
		btnSkasuj.setOnClickListener(new DeleteClickListener(this, 1));
		((Button) findViewById(R.id.anuluj)).setOnClickListener(new DeleteClickListener(this, 2));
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
		// Only the back key cancels and finishes.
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
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		OptionsManager.navState.startGps();
	}

	// -------------------------------------------------------------------------

	public final DeleteClickListener listener;

}
