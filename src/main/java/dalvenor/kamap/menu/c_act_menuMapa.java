/*
 * Shows the map submenu as a vertical list of four text entries and starts one child screen per
 * tapped position, each with request code 1111. When a child returns the extra "wyjdz" equal to
 * "tak", or its result cannot be read, onActivityResult closes this screen with "wyjdz" still set,
 * so the caller can close too. A TaskRunner is posted to run once, 500 ms after creation. Location
 * updates are stopped and restarted with onPause and onResume.
 */
package dalvenor.kamap.menu;

import app.tasks.TaskRunner;

import V1.I_2;
import V1.J_2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.uj;

import app.core.N_2;
import app.core.j_2;

import java.util.ArrayList;

import app.core2.OptionsManager;

import app.gallery2.DividerItemDecoration;

import menu.MenuAdapter;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_info;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_start;
import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;

public class c_act_menuMapa extends j_2 implements OnSocialItemClickListener {
	/**
	 * Set to this in onCreate.
	 */
	public c_act_menuMapa activity;
	/**
	 * Results that forward an exit use defaultResult+1, which is 1, while home and back use 1111.
	 * The main menu ignores resultCode, so both close the chain the same way there.
	 */
	public final static int defaultResult = 0;

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {
		case (1111): {
			try {
				String wynik = intent.getStringExtra("wyjdz");
				if (wynik != null) {
					if (wynik.compareTo("tak") == 0) {
						Intent Intencja = new Intent();
						// Unlike the main menu, this screen forwards the "wyjdz" extra as well, so
						// the screen above also sees an exit request.
						Intencja.putExtra("wyjdz", "tak");
						String funkcja_mf = intent.getStringExtra("funkcja");
						if (funkcja_mf != null)
							Intencja.putExtra("funkcja", funkcja_mf);
						else
							Intencja.putExtra("funkcja", "nic");
						setResult(defaultResult+1, Intencja);
						finish();
					}
				}
			} catch (Throwable err) {
				// Any failure, including a null intent from a child that set no data, is treated
				// as an exit request with "funkcja" set to "nic".
				Intent Intencja = new Intent();
				Intencja.putExtra("wyjdz", "tak");
				Intencja.putExtra("funkcja", "nic");
				setResult(defaultResult+1, Intencja);
				finish();
			}
		}
		// Case 1111 has no break and falls through to here, where nothing else happens.
		default:{
			break;
		}


		} // switch

	}

	@Override
	public final void onBackPressed() {
	    J_2 manager=H();
	    ArrayList backStack=manager.d;
		// A null list counts as size 0, so the default back handling runs only when manager.d is
		// null or empty.
		if((backStack!=null ? backStack.size() : 0)>0){
			I_2 action=new I_2(manager, -1, 0);
			manager.w(action, false);
		} else super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_activity);
		activity=this;
        N_2 actionBar = K();
        // actionBar is null-checked here, unlike in the main menu.
        if(actionBar!=null) {
            actionBar.D(true);
            actionBar.E(2, 2);
        }
		new OptionsManager(getApplicationContext());
		
		
		if (OptionsManager.consumePlaybackCommand()) {
			Intent i=new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(i);
		}
		uj values[] = new uj[] {
				new uj(getString(R.string.mapa_wybierz_mape),
						getString(R.string.mapa_wybierz_mape_opis)),
				new uj(getString(R.string.mapa_pobierz_mape),
						getString(R.string.mapa_z_internetu)),
				new uj(getString(R.string.mapa_skasuj),
						getString(R.string.mapa_skasuj_opis)),
				new uj(getString(R.string.pobierz_info_menu),
						getString(R.string.pobierz_wst0))};
		
		//tworzenie adaptera menu grafiki
		MenuAdapter adapter = new MenuAdapter(values);
		adapter.listener = this;
		RecyclerView recyclerView = findViewById(R.id.socialImageMenu);
		
		recyclerView.setAdapter(adapter);
		recyclerView.i(new DividerItemDecoration(this));
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		// The Handler is bound to the thread running onCreate, and postDelayed runs the task once
		// after 500 ms.
		TaskRunner task=new TaskRunner(15,this);

        Handler handler=new Handler();
        handler.postDelayed(task,500);

    }

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; goto parent activity.
			Intent closeParent = new Intent();
			closeParent.putExtra("funkcja", "nic");
			setResult(1111, closeParent);
			finish();
			return true;
			
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_menu, menu);
		return true;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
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
		// These calls are not wrapped in try, unlike in the main menu, so an exception from
		// stopGps or startGps leaves the lifecycle method.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}

	@Override
	public final void onItemClick(int position) {
		Intent intent;
		// Positions 0 to 3 follow the order of the values array built in onCreate.
		switch (position) {
		case (0): {//wybierz mape
			intent = new Intent(getApplicationContext(), c_act_spisMap.class);
			startActivityForResult(intent, 1111);
			break;
		}
		case (1): {//pobierz mapę
			intent = new Intent(getApplicationContext(),
					c_act_pobierz_start.class);
			startActivityForResult(intent, 1111);
			break;
		}
		case (2): {//skasuj mapę
			intent = new Intent(getApplicationContext(), c_act_usunMapa.class);
			startActivityForResult(intent, 1111);
			break;
		}
        case (3): {//informacje o mapie
            intent = new Intent(getApplicationContext(), c_act_pobierz_info.class);
            startActivityForResult(intent, 1111);
            break;
        }
		default:
			break;
		}
	}
}
