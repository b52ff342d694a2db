/*
 * Shows a three-row list menu built from parallel title and description arrays. The pairs are
 * wrapped in StringPair rows and handed to MapListAdapter. Rows 0 and 1 open route screens with
 * request code 1111, and row 2 starts nothing. A child returning "wyjdz" equal to "tak", or a
 * result that cannot be read, closes this screen with result code 1 and keeps "wyjdz".
 */
package dalvenor.kamap.menu;

import app.maplist.MapListAdapter;

import app.ui.StringPair;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.Vector;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.sciezka.c_act_trasy_komputer;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;

public class c_act_menuMiejsca extends ListActivity {
	/**
	 * titles and descriptions must have the same length, because the loop in onCreate indexes
	 * descriptions by the position in titles.
	 */
	public String[] titles;
	public String[] descriptions;
	public Vector rows;
	public LayoutInflater inflater;
	/**
	 * Holds the row last built in the loop; it is added to rows after the try block.
	 */
	public StringPair currentRow;

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {
		// No default case follows, so other request codes do nothing.
		case (1111): {
			try {
				String wynik = intent.getStringExtra("wyjdz");
				if (wynik != null) {
					if (wynik.compareTo("tak") == 0) {
						Intent Intencja = new Intent();
						Intencja.putExtra("wyjdz", "tak");
						String funkcja_mf = intent.getStringExtra("funkcja");
						if (funkcja_mf != null)
							Intencja.putExtra("funkcja", funkcja_mf);
						else
							Intencja.putExtra("funkcja", "nic");
						setResult(1, Intencja);
						finish();
					}
				}
			} catch (Throwable err) {
				// A null intent from a child makes getStringExtra throw. This branch then closes
				// the screen as an exit request with "funkcja" set to "nic".
				Intent Intencja = new Intent();
				Intencja.putExtra("wyjdz", "tak");
				Intencja.putExtra("funkcja", "nic");
				setResult(1, Intencja);
				finish();
			}
		}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_menu);
		new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand()) {
			Intent i=new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(i);
		}
		final Context context = this;

		titles = new String[] { getString(R.string.miejsca_miejsca),
				getString(R.string.miejsca_trasy),
				getString(R.string.miejsca_wyszukaj) };

		descriptions = new String[] { getString(R.string.miejsca_miejsca_opis),
				getString(R.string.miejsca_trasy_opis),
				getString(R.string.miejsca_wyszukaj_opis) };
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rows = new Vector();

		// Example: i = 1 pairs the trasy title with the trasy description. rows ends with three
		// entries in title order, matching positions 0 to 2 in onListItemClick.
		for (int i = 0; i < titles.length; i++) {
			try {
				StringPair row = new StringPair();
				row.first = titles[i];
				row.second = descriptions[i];
				currentRow = row;
			} catch (ParseException e) {
				Log.e("c_act_menuMiejsca",
						"Error on creating new RowData object. Reason: "
								+ e.getLocalizedMessage());
			}
			rows.add(currentRow);
		}
		setListAdapter(new MapListAdapter(this, this, rows, 1));
		ListView lv = getListView();
		lv.setTextFilterEnabled(true);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent;
		switch (position) {
		case (0): {
			intent = new Intent(getApplicationContext(),
					c_act_trasy_otworz.class);
			startActivityForResult(intent, 1111);
			break;
		}
		case (1): {// komputer
			intent = new Intent(getApplicationContext(),
					c_act_trasy_komputer.class);
			startActivityForResult(intent, 1111);
			break;
		}
		case (2): {
			break;
		}
		default:
			break;
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// As in the other menus, result 1111 with "funkcja" set to "nic" is set before finish(),
		// and the key still goes on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent closeParent = new Intent();
			closeParent.putExtra("funkcja", "nic");
			setResult(1111, closeParent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stopped here and restarted in onResume through the shared static navState, without a try
		// around either call.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}
}
