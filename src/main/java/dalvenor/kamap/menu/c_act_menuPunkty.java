/*
 * Shows a menu of six waypoint actions and starts the matching child activity or dialog for the
 * tapped row. onCreate attaches this activity as the adapter's listener, so onItemClick receives
 * each row's position in the datas array. Children are started with request code 1111.
 * onActivityResult finishes this menu with result 1 when a child returns the extra "wyjdz" equal
 * to "tak", which passes the exit on to this menu's own caller. Home and back instead finish with
 * result code 1111, and GPS runs only between onResume and onPause.
 */
package dalvenor.kamap.menu;

import app.tasks.TaskRunner;

import app.ui.ExitDialogListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.uj;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import java.util.ArrayList;

import app.core2.OptionsManager;

import app.gallery2.DividerItemDecoration;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.sciezka.c_act_punkty_nowy;
import dalvenor.kamap.sciezka.c_act_punkty_otworz;
import dalvenor.kamap.sciezka.c_act_punkty_przegladaj;
import dalvenor.kamap.sciezka.c_act_punkty_skasuj;
import dalvenor.kamap.sciezka.c_act_punkty_zapisz;
import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;

public class c_act_menuPunkty extends j_2 implements OnSocialItemClickListener {
	public static final int ZERO_CODE = 0x00000000;

	/**
	 * Assigned to this activity in onCreate.
	 */
	public c_act_menuPunkty hostActivity;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the children started in onItemClick are handled; other request codes
		// reach only the superclass.
		if (requestCode == 1111) {
			try {
				String result = data.getStringExtra("wyjdz");
				if (result != null) {
					// compareTo returns zero only for equal strings, so this is an exact match on
					// "tak".
					if (result.compareTo("tak") == ZERO_CODE) {
						Intent i = new Intent();
						i.putExtra("wyjdz", "tak");
						// The child's "funkcja" value is passed on unchanged, or "nic" when it is
						// absent, so the caller always receives both extras.
						result = data.getStringExtra("funkcja");
						if (result != null) {
							i.putExtra("funkcja", result);
						} else {
							i.putExtra("funkcja", "nic");
						}
						setResult(1, i);
						finish();
					}
				}
			} catch (Throwable e) {
				// If the result cannot be read, for example when data is null, the menu still
				// finishes with the exit result and "nic".
				setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
				finish();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.social_activity);

		hostActivity = this;

		N_2 actionBar = K();
		actionBar.D(true);
		actionBar.E(2, 2);

		// The instance is not kept; it is built only for its effect on the shared static state
		// read below.
		new OptionsManager(getApplicationContext());

		// A pending playback request opens the playback view on top of this menu, and the menu is
		// still built underneath it.
		if (OptionsManager.consumePlaybackCommand()) {
			Intent intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(intent);
		}

		// set menu layout
		uj[] datas = {
				new uj(getResources().getString(R.string.punkt_nowy), getResources().getString(R.string.punkt_nowy_opis)),
				new uj(getString(R.string.punkt_przegladaj), getString(R.string.punkt_zarzadzaj)),
				new uj(getString(R.string.punkt_otworz_plik), getString(R.string.punkt_otworz_komentarz)),
				new uj(getString(R.string.punkt_zapisz), getString(R.string.punkt_zapisz_komentarz)),
				new uj(getString(R.string.punkt_skasuj_menu), getString(R.string.punkt_skasuj_menu_opis)),
				new uj(getString(R.string.punkt_zakoncz_wyswietlanie), getString(R.string.punkt_zakoncz_wyswietlanie_opis))
		};

		// Each entry's index in datas is the position that onItemClick receives, so reordering the
		// rows requires matching changes to that switch.
		menu.MenuAdapter adapter = new menu.MenuAdapter(datas);
		adapter.listener = this;
		RecyclerView recView = (RecyclerView) findViewById(R.id.socialImageMenu);
		recView.setAdapter(adapter);
		recView.i(new DividerItemDecoration(this));
		recView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


		// The runner is posted once, 500 ms after creation, to a Handler on the thread that runs
		// onCreate.
		TaskRunner mStatusChecker = new TaskRunner(16, this);
		new Handler().postDelayed(mStatusChecker, 500);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				Intent i = new Intent();
				i.putExtra("funkcja", "nic");
				// Home uses result code 1111 and sends no "wyjdz", unlike a forwarded exit, which
				// uses result code 1.
				setResult(1111, i);
				finish();
				return true;
			default:
				// If we got here, the user's action was not recognized.
				// Invoke the superclass to handle it.
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void onItemClick(int position) {
		switch (position) {
			case 0:
				// The current centre coordinates are stored in shared statics before the child
				// activity is created.
				OptionsManager.posScaleA = OptionsManager.centerLongitude;
				OptionsManager.posScaleB = OptionsManager.centerLatitude;
				startActivityForResult(new Intent(getApplicationContext(), c_act_punkty_nowy.class), 1111);
				break;
			case 1:
				// Browsing needs a route listener with at least one waypoint; otherwise a short
				// toast appears and nothing starts. Saving is guarded by the same check.
				if ((OptionsManager.navState.routeListener == null) || ((((ArrayList) OptionsManager.navState.routeListener.waypoints).size() <= 0))) {
					Toast.makeText(getApplicationContext(), R.string.punkt_brak_punktow, Toast.LENGTH_SHORT).show();
				} else {
					startActivityForResult(new Intent(getApplicationContext(), c_act_punkty_przegladaj.class), 1111);
				}
				break;
			case 2:
				startActivityForResult(new Intent(getApplicationContext(), c_act_punkty_otworz.class), 1111);
				break;
			case 3:
				if ((OptionsManager.navState.routeListener == null) || (((ArrayList) OptionsManager.navState.routeListener.waypoints).size() <= 0)) {
					Toast.makeText(getApplicationContext(), R.string.punkt_brak_punktow, Toast.LENGTH_SHORT).show();
				} else {
					startActivityForResult(new Intent(getApplicationContext(), c_act_punkty_zapisz.class), 1111);
				}
				break;
			case 4:
				startActivityForResult(new Intent(getApplicationContext(), c_act_punkty_skasuj.class), 1111);
				break;
			case 5:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// The dialog cannot be cancelled, so it closes only through a button;
				// ExitDialogListener gets mode 0 for the positive button and mode 1 for cancel.
				builder.setMessage(R.string.punkty_ostrzezenie_zakoncz_wyswietlac).setCancelable(false).setPositiveButton(R.string.dalej, new ExitDialogListener(this, 0));
				builder.setNegativeButton(R.string.anuluj, new ExitDialogListener(this, 1));
				AlertDialog alert = builder.create();
				alert.show();
				break;
			default:
				break;
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_menu, menu);
		return true;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the menu the same way as home, and the key event is still passed to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// exit!
			Intent i = new Intent();
			i.putExtra("funkcja", "nic");
			setResult(1111, i);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onPause() {
		super.onPause();

		// GPS is stopped while the menu is hidden and restarted in onResume.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume() {
		super.onResume();

		OptionsManager.navState.startGps();
	}

}
