/*
 * Shows the app's main menu as a vertical RecyclerView of icon entries and turns a tapped position
 * into the launch of a sub-screen. onCreate picks the twelve-entry list or the five-entry list
 * from OptionsManager.simpleMenu. onItemClick reads the same flag to map the position back, so
 * both switch blocks must follow the array order. Most sub-screens are started with request code
 * 1111. When one of them returns the extra "wyjdz" equal to "tak", onActivityResult finishes this
 * screen too and forwards "funkcja". Location updates stop in onPause and restart in onResume
 * through the shared static OptionsManager.navState.
 */
package dalvenor.kamap.menu;

import W5.o_2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.DividerItemDecoration;

import app.core.N_2;
import j.d_2;
import app.core.j_2;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_info;
import dalvenor.kamap.c_act_kompas;
import dalvenor.kamap.c_act_www;
import dalvenor.kamap.notifications.MessagesActivity;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;
import dalvenor.kamap.spolecznosciowe.SocialActivity;
import dalvenor.kamap.spolecznosciowe.SocialImageAdapter;
import dalvenor.kamap.spolecznosciowe.SocialImageItem;

/**
 * Row taps from SocialImageAdapter arrive through OnSocialItemClickListener.onItemClick, because
 * onCreate sets this activity as the adapter's listener.
 */
public class c_act_menuGlowne extends j_2
		implements OnSocialItemClickListener {

	/**
	 * Wyświetla wiadomość o błędzie
	 * @param tytul tytuł okna wiadomości
	 */
	public final void showError(String tytul) {
		o_2 komunikat = new o_2(this);
		d_2 parametry = (d_2) komunikat.y;
		// Every caller in this file gets here after OptionsManager.isStorageReadable() returned
		// false and passes the uwaga string as the title. The message body is a fixed resource, so
		// only the title varies.
		parametry.d = tytul;
		parametry.f = parametry.a.getText(R.string.blad_karty_sciezki_punkt);
		parametry.g = "Ok";
		parametry.h = null;
		komunikat.g().show();
	}

	/**
	 * Metoda odpowiedzialna za uruchomienie aktywności menuMapy<br>
	 */
	public final void openMapMenu() {
        Intent Intencja;
		// Without readable storage, the map menu is not opened and an error dialog is shown
		// instead. The request code 1111 matters: onActivityResult reacts to no other code, so
		// with a different value an exit requested by the map menu would not close this screen.
		if (OptionsManager.isStorageReadable()) {
			int result = 1111;
            // The static flag is set before startActivityForResult, so it already holds true when
            // the map menu is created.
            OptionsManager.flagGpsReady = true;
            Intencja=new Intent(getApplicationContext(), c_act_menuMapa.class);
            startActivityForResult(Intencja,result);
		}else{
			showError(getString(R.string.uwaga));
		}
	}
	/**
	 * Metoda odpowiedzialna za uruchomienie aktywności menuSciezki<br>
	 */
	public final void openTrackMenu() {
        Intent Intencja;
        // This uses the same storage gate and request code as openMapMenu; only the flag set and
        // the target screen differ.
        if (OptionsManager.isStorageReadable()) {
            int result = 1111;
            OptionsManager.flagOffline = true;
            Intencja=new Intent(getApplicationContext(), c_act_menuSciezki.class);
            startActivityForResult(Intencja,result);
        }else{
            showError(getString(R.string.uwaga));
        }
    }
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_activity);
		// The new instance is discarded. It is constructed before any static OptionsManager member
		// is read below, including consumePlaybackCommand() and simpleMenu.
		new OptionsManager(getApplicationContext());
		
		// When this returns true, the playback screen is started on top, but onCreate still goes
		// on to build the menu beneath it.
		if (OptionsManager.consumePlaybackCommand()) {
			Intent i=new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(i);
		}
		N_2 actionBar = K();
        actionBar.D(true);
        actionBar.E(2, 2);


		//tworzenie tablicy przedmiotów menu
		SocialImageItem values[] = new SocialImageItem[] {
				new SocialImageItem(getResources().getString(R.string.menu_mapy),
						getResources().getString(R.string.menu_obejrzyj_i_pobierz_mape),
						R.drawable.mapy),
				new SocialImageItem(getString(R.string.menu_spolecznosciowe),
						getString(R.string.menu_udostepnij_spolecznosciowe),
						R.drawable.share),
				new SocialImageItem(getString(R.string.menu_kompas),
						getString(R.string.menu_wlacz_kompas),
						R.drawable.kompas),
				new SocialImageItem(getString(R.string.menu_opcje),
						getString(R.string.menu_wlacz_opcje),
						R.drawable.opcje),
				new SocialImageItem(getString(R.string.menu_trasy),
						getString(R.string.menu_zarzadzaj_danymi_narysowanych_tras),
						R.drawable.trasa),
				new SocialImageItem(getString(R.string.menu_sciezki),
						getString(R.string.menu_zarzadzaj_danymi_zapisanych_sciezek),
						R.drawable.sciezka),
				new SocialImageItem(getString(R.string.menu_punkty),
						getString(R.string.menu_zarzadzaj_danymi_punktow_uzytkownika),
						R.drawable.punkty),
				new SocialImageItem(getString(R.string.menu_wymiana_danych),
						getString(R.string.menu_wymieniaj_dane),
						R.drawable.wymiana),
				new SocialImageItem(getString(R.string.menu_pogoda),
						getString(R.string.menu_pogoda_info),
						R.drawable.pogoda),
				new SocialImageItem(getString(R.string.title_activity_messages),
						getString(R.string.description_activity_messages),
						R.drawable.mail_icon_700),
				new SocialImageItem(getString(R.string.menu_o_programie),
						getString(R.string.menu_informacje_o_wersji),
						R.drawable.o_programie),
				new SocialImageItem(getString(R.string.menu_wycieczki),
						getString(R.string.menu_wycieczki_info),
						R.drawable.wycieczki) };
		// Reduced list of five entries, positions 0 to 4: maps, social, tracks, messages, info.
		// The full list above has twelve entries, positions 0 to 11.
		final SocialImageItem values_simple[] = new SocialImageItem[] {
				new SocialImageItem(getResources().getString(R.string.menu_mapy),
						getResources().getString(R.string.menu_obejrzyj_i_pobierz_mape),
						R.drawable.mapy),
				new SocialImageItem(getString(R.string.menu_spolecznosciowe),
						getString(R.string.menu_udostepnij_spolecznosciowe),
						R.drawable.share),
				new SocialImageItem(getString(R.string.menu_sciezki),
						getString(R.string.menu_zarzadzaj_danymi_zapisanych_sciezek),
						R.drawable.sciezka),
				new SocialImageItem(getString(R.string.title_activity_messages),
						getString(R.string.description_activity_messages),
						R.drawable.mail_icon),
				new SocialImageItem(getString(R.string.menu_o_programie),
						getString(R.string.menu_informacje_o_wersji),
						R.drawable.o_programie)
		};
		//tworzenie adaptera menu grafiki
        final SocialImageItem values2test[];
       // simpleMenu is read once here, while onItemClick reads it again on every tap. If the flag
       // changed while this screen is open, a position would be mapped against the other array.
       // Example: position 2 is the tracks menu in the short list but the compass in the full one.
       if(OptionsManager.simpleMenu) values2test=values_simple; else values2test=values;
		SocialImageAdapter adapter = new SocialImageAdapter(values2test);
		adapter.listener = this;
		RecyclerView recyclerView = findViewById(R.id.socialImageMenu);

		recyclerView.setAdapter(adapter);
		recyclerView.i(new DividerItemDecoration(this));
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

	}
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The home button and the back key both end this screen with result code 1111 and
		// "funkcja" set to "nic", without the "wyjdz" extra.
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; goto parent activity.
			Intent closeParent = new Intent();
			closeParent.putExtra("funkcja", "nic");
			setResult(1111, closeParent);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public final void onItemClick(int position) {
		Intent Intencja;
        // The short menu handles positions 0 to 4 and the full menu 0 to 11; any other position
        // falls to default and does nothing.
        if(OptionsManager.simpleMenu) {
        switch (position) {
            case (0)://mapy
                openMapMenu();
                break;
            case (1)://udostepnij spolecznosciowe
                // The flag is set before SocialActivity starts. This launch uses startActivity, so
                // no result comes back to onActivityResult.
                OptionsManager.flagWaypointSaved = true;
                Intencja = new Intent(getApplicationContext(), SocialActivity.class);
                startActivity(Intencja);
                break;
            case (2)://menu ścieżki
                openTrackMenu();
                break;
            case (3)://Wiadomości
                Intencja = new Intent(getApplicationContext(), MessagesActivity.class);
                startActivity(Intencja);
                break;
            case (4)://informacje
                int result = 1111;
                Intencja = new Intent(getApplicationContext(), c_act_info.class);
                startActivityForResult(Intencja, result);
                break;
            default:
                break;

        }
    }
        else {
            switch (position) {
                case (0)://mapy
                    openMapMenu();
                    break;
                case (1)://udostepnij spolecznosciowe
                    OptionsManager.flagWaypointSaved = true;
                    Intencja = new Intent(getApplicationContext(), SocialActivity.class);
                    startActivity(Intencja);
                    break;
                case (2)://kompas
                    Intencja = new Intent(getApplicationContext(), c_act_kompas.class);
                    startActivityForResult(Intencja, 1111);
                    break;
                case (3)://Opcje
                    Intencja = new Intent(getApplicationContext(), c_MenuOpcje.class);
                    startActivity(Intencja);
                    break;
                case (4)://Trasy
                    // Routes and user points are gated on readable storage, like the map and track
                    // menus. Social, compass, options, exchange, weather, messages, info and trips
                    // open without the check.
                    if (OptionsManager.isStorageReadable()) {
                        OptionsManager.flagRecording = true;
                        Intencja = new Intent(getApplicationContext(), c_act_menuTrasy.class);
						startActivityForResult(Intencja, 1111);
                    } else {
                        showError(getString(R.string.uwaga));
                    }
                    break;
                case (5)://menu ścieżki
                    openTrackMenu();
                    break;//punkty użytkownika
                case (6):
                    if (OptionsManager.isStorageReadable()) {
                        OptionsManager.flagDebug = true;
                        Intencja = new Intent(getApplicationContext(), c_act_menuPunkty.class);
                        startActivityForResult(Intencja, 1111);
                    } else {
                        showError(getString(R.string.uwaga));
                    }
                    break;//wymiana
                case (7):
                    OptionsManager.flagCompass = true;
                    Intencja = new Intent(getApplicationContext(), c_act_menuWymiana.class);
                    startActivityForResult(Intencja, 1111);
                    break;
                case (8)://pogoda
                    Bundle b1 = new Bundle();
                    double longitude, latitude;
                    // While navigation is running, the last GPS fix is used; otherwise the map
                    // centre is used. The doubles are joined by string concatenation, so 52.25 and
                    // 21.0 give "szr=52.25&dl=21.0", while a magnitude below 0.001 would appear in
                    // scientific notation such as 1.0E-4.
                    if (OptionsManager.navState.running) {
                        latitude = OptionsManager.navState.lastLatitude;
                        longitude = OptionsManager.navState.lastLongitude;
                    } else {
                        longitude = OptionsManager.centerLongitude;
                        latitude = OptionsManager.centerLatitude;
                    }
                    // The page address travels to c_act_www in a Bundle under the key "playURL".
                    // It is opened with startActivity, so nothing is returned.
                    b1.putString("playURL", "https://backend.maps.example/zakup/pogoda.php?szr=" + latitude + "&dl=" + longitude);
                    Intencja = new Intent(getApplicationContext(), c_act_www.class);
                    Intencja.putExtras(b1);
                    startActivity(Intencja);
                    break;

                case (9)://Wiadomości
                    Intencja = new Intent(getApplicationContext(), MessagesActivity.class);
                    startActivity(Intencja);
                    break;


                case (10)://informacje
                    int result = 1111;
                    Intencja = new Intent(getApplicationContext(), c_act_info.class);
                    startActivityForResult(Intencja, result);
                    break;

                case (11)://wycieczki
                    Intencja = new Intent(getApplicationContext(), c_act_menuWycieczki.class);
                    startActivityForResult(Intencja, 1111);
                    break;

                default:
                    break;
            }
        }
	}
    @Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// resultCode is not checked, so a child finishing with 1 or with 1111 is treated alike.
		switch (requestCode) {
		case (1111): {
			try {
				// A null intent, as from a child that set no data, makes this call throw. The
				// throw goes to the catch, which skips the finish below.
				String wynik = intent.getStringExtra("wyjdz");
				if (wynik != null) {
					// compareTo returning 0 means the extra equals "tak" exactly; a different
					// letter case does not match.
					if (wynik.compareTo("tak") == 0) {
						Intent Intencja = new Intent();
						String funkcja_mf = intent.getStringExtra("funkcja");
						if (funkcja_mf != null)
							Intencja.putExtra("funkcja", funkcja_mf);
						else
							Intencja.putExtra("funkcja", "nic");
						// The exit request is passed one level further up with result code 1111.
						// "funkcja" is copied from the child, or set to "nic" when missing, but
						// "wyjdz" itself is not forwarded.
						setResult(1111, Intencja);
						finish();
					}
				}
			} catch (Throwable err) {
				Log.e("Main Menu", err.getMessage());
			}
			break;
		}
		default:
			break;

		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result is set before finish(), and super.onKeyDown still runs afterwards for the
		// same key event.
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
		try {
			// This is paired with startGps in onResume, so updates stop while the screen is
			// hidden. A failure is only logged, so the lifecycle call still completes.
			OptionsManager.navState.stopGps();
		} catch (Throwable err) {
			Log.e(c_act_menuGlowne.class.getSimpleName(),
					err.getLocalizedMessage());
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		try {
			OptionsManager.navState.startGps();
		} catch (Throwable err) {
			Log.e(c_act_menuGlowne.class.getSimpleName(),
					err.getLocalizedMessage());
		}
	}
}
