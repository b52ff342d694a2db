/*
 * Shows the trips menu. Most entries open online trip screens, and the rest act on trips held by
 * OptionsManager.tourManager. onCreate builds a six-entry list with this activity as the click
 * listener, after starting c_act_odtwarzanie_widok if a playback command is pending. The web
 * entries start c_act_wycieczki_web with an int extra "funkcja" holding a tourManager mode that
 * selects the listing. onActivityResult handles replies from every child: an exit request is
 * passed up with result code 1, and a 1122 reply naming "wycieczka" opens the web screen in
 * modeFour. Home and Back close with 1111 and "nic", and GPS follows this screen's pause and
 * resume.
 */
package dalvenor.kamap.menu;

import app.tasks.TaskRunner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.uj;

import util.Logger;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.connection.ConnectionChecker;

import app.core2.OptionsManager;

import menu.MenuAdapter;

import app.gallery2.DividerItemDecoration;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;
import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;
import dalvenor.kamap.wycieczki.lista_wycieczek.GalleryActivity;

public class c_act_menuWycieczki
						 extends BaseActivity
						 implements OnSocialItemClickListener
{
/* ***** zmienne globalne ******* */
	  public static final int DEFAULT_CODE = 0;
	  /**
	   * Assigned this in onCreate.
	   */
	  public c_act_menuWycieczki activity;

/* ************* funkcje ************** */

/* ******************************** onActivityResult ******************************* */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent I) {
		super.onActivityResult(requestCode, resultCode, I);
		try {
			String wyjdz = "wyjdz";
			String funkcja = "funkcja";
			String podaj_wyjdz = I.getStringExtra(wyjdz); 
			// The exit request matches only when wyjdz is exactly "tak".
			if ((podaj_wyjdz != null) && (podaj_wyjdz.compareTo( "tak" ) == 0)) {
				Intent i = new Intent();
						i.putExtra( wyjdz, "tak" );							
				String podaj_funkcja = I.getStringExtra( funkcja );
				// A missing funkcja is forwarded as "nic", so the caller gets a function name on
				// this branch.
				if (podaj_funkcja != null) i.putExtra( funkcja, podaj_funkcja );
				else i.putExtra( funkcja, "nic" );
				setResult( 1, i );
				finish();
			}

			// finish() does not end this method, so this check is still reached after the exit
			// branch has run.
			if ( resultCode == 1122 ) {
				String podaj_funkcja = I.getStringExtra( funkcja );
				// For example, code 1122 with funkcja="wycieczka" starts the web screen with
				// funkcja=modeFour under request 1123. Any other funkcja under 1122 does nothing.
				if ((podaj_funkcja != null) && (podaj_funkcja.compareTo( "wycieczka" ) == 0)) {
					Bundle b = new Bundle();
								 b.putInt(funkcja, OptionsManager.tourManager.modeFour);
					Intent wic = new Intent( getApplicationContext(), c_act_wycieczki_web.class );
								 wic.putExtras( b );
					startActivityForResult( wic, 1123 );

				}
			}

		}
		catch ( Throwable e ) {
			// Any failure reading the reply still closes the menu with wyjdz=tak and funkcja=nic.
			setResult( 1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic") );
			finish();
		}
	} //end onActivityResult

	/** Funkcja wywolywana tworzeniu aktywnosci. */
		@Override
	public final void onCreate( Bundle savedInstanceState ) 
	{ 
		super.onCreate( savedInstanceState );
		setContentView( R.layout.social_activity );
		activity = this;
		ActionBarHelper actionBarHelper = getActionBarHelper();
		actionBarHelper.setHomeButtonEnabled( true );
		actionBarHelper.setDisplayOptions(
		  2,
		  2);

		// The instance is not stored. It is built before the static tourManager and navState calls
		// that follow in this class.
		new OptionsManager( getApplicationContext() );

		// When a command is pending, the playback screen is started on top, and this menu still
		// builds its list underneath.
		if (OptionsManager.consumePlaybackCommand()) {
			Intent i = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(i);
		}

	//  wstaw ikony
		uj[] items = { 	new uj( getString(R.string.wycieczki_menu_wyszukaj_tytul), getString(R.string.wycieczki_menu_wyszukaj_opis) ),
									new uj( getString(R.string.wycieczki_menu_zapisane_tytul), getString(R.string.wycieczki_menu_zapisane_opis) ),
									new uj( getString(R.string.wycieczki_menu_utworz_tytul), getString(R.string.wycieczki_menu_utworz_opis) ),
									new uj( getString(R.string.wycieczki_menu_mojewycieczki_tytul), getString(R.string.wycieczki_menu_mojewycieczki_opis) ), 
									new uj( getString(R.string.wycieczki_menu_ostatnie_tytul), getString(R.string.wycieczki_menu_ostatnie_opis) ), 
									new uj( getString(R.string.wycieczki_menu_zakoncz_tytul), getString(R.string.wycieczki_menu_zakoncz_opis) ) 
								};
		// The case numbers in onItemClick follow this array's order: 0 search, 1 saved, 2 create,
		// 3 my trips, 4 recent, 5 end display.
		MenuAdapter adapter = new MenuAdapter(items);
		adapter.listener = this; 
		RecyclerView recyclerView = findViewById(R.id.socialImageMenu);
		recyclerView.setAdapter(adapter);
		recyclerView.i(new DividerItemDecoration(this));
		recyclerView.setLayoutManager( new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false) );
		// Runs about 500 ms after onCreate on this thread's Handler, once the list is in place.
		new Handler().postDelayed( new TaskRunner(19, this), 500 );
	} //end onCreate
		
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Obsluz przycisk Menu... 
		switch (item.getItemId()) {
		// Home gives the same reply as Back: result 1111 with funkcja "nic".
		case android.R.id.home:
			Intent intent = new Intent();
					 intent.putExtra( "funkcja", "nic" );
			setResult( 1111, intent );
			finish();
		return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	} //end onOptionsItemSelected

/* ****************************** onMenuItemSelected ******************************* */
	@Override
	public final void onItemClick( final int index ) {
		switch (index) {
			/* ************************ MOJE WYCIECZKI ************************** */
			case 3 :
				// Without a connection, only a long toast is shown and no screen starts. The cases
				// for 4, 2 and 0 follow the same rule.
				if( ConnectionChecker.isConnected(this) ) {       // sprawdz polaczenie z Internetem  
					// The web screen reads which listing to show from the "funkcja" int. This
					// entry passes modeThree.
					Bundle b = new Bundle();
								 b.putInt("funkcja", OptionsManager.tourManager.modeThree);
					Intent it = new Intent( getApplicationContext(), c_act_wycieczki_web.class );
								 it.putExtras( b );
					// Request 1111 is used here and by the recent and create entries, and 1123 by
					// search. All of them return through the same onActivityResult.
					startActivityForResult( it, 1111 );
				} else Toast.makeText(getApplicationContext(), R.string.wycieczki_serwis_polaczenie, Toast.LENGTH_LONG).show();
			break;
			/* ******************** OSTATNIO DODANE WYCIECZKI ***************** */
			case 4 :
				if( ConnectionChecker.isConnected(this) ) {       // sprawdz polaczenie z Internetem  
					Bundle b = new Bundle();
								 // This is the same as case 3 except that the mode is modeFive.
								 b.putInt("funkcja", OptionsManager.tourManager.modeFive);
					Intent it = new Intent( getApplicationContext(), c_act_wycieczki_web.class );
								 it.putExtras( b );
					startActivityForResult( it, 1111 );
				} else Toast.makeText(getApplicationContext(), R.string.wycieczki_serwis_polaczenie, Toast.LENGTH_LONG).show();
				break;
			/* ******************** TWORZENIE WYCIECZKI PRZEZ UZYTKOWNIKA ***************** */
			case 2 :
				if( ConnectionChecker.isConnected(this) ) {       // sprawdz polaczenie z Internetem  
					// Creating a trip opens its own screen with no mode extra, still only when
					// online.
					Intent it = new Intent( getApplicationContext(), c_act_wycieczki_utworz.class );
					startActivityForResult( it, 1111 );
				} else Toast.makeText(getApplicationContext(), R.string.wycieczki_serwis_polaczenie, Toast.LENGTH_LONG).show();
			break;
			/* ************************ WYSZUKAJ WYCIECZKE ********************** */
			case 0 :
				if( ConnectionChecker.isConnected(this) ) {       // sprawdz polaczenie z Internetem  
					Bundle b = new Bundle();
								 // Search passes modeTwo and is started with request 1123 rather
								 // than 1111.
								 b.putInt("funkcja", OptionsManager.tourManager.modeTwo);
					Intent it = new Intent( getApplicationContext(), c_act_wycieczki_web.class );
								 it.putExtras( b );
					startActivityForResult( it, 1123 );
				} else Toast.makeText(getApplicationContext(), R.string.wycieczki_serwis_polaczenie, Toast.LENGTH_LONG).show();
				break;
			/* ************************** MOJE ZAPISANE WYCIECZKI *************** */
			case 1 :
				// Saved trips need no connection, only at least one trip in tourManager. Otherwise
				// a toast appears and no screen opens.
				if( !OptionsManager.tourManager.hasTrips() ) {
					Toast.makeText(getApplicationContext(), R.string.wycieczki_lista_brak_wycieczki, 2000).show();
					break;
				} else {
					Intent it = new Intent( this, GalleryActivity.class );
					// GalleryActivity is started with request 20, whose reply goes through the
					// same onActivityResult checks.
					startActivityForResult( it, 20 );
				}						
			break;
			/* ************************** GALERIA WYCIECZKI *************** */
			case 6 :
				// The trip gallery needs stored trips and also a non-null selectedTrip. Each
				// missing condition shows its own toast.
				if( !OptionsManager.tourManager.hasTrips() ) {
					Toast.makeText( getApplicationContext(), R.string.wycieczki_lista_brak_wycieczki, 2000 ).show();
					break;
				} else if ( OptionsManager.tourManager.selectedTrip != null ) {
					Intent it = new Intent( getApplicationContext(), c_act_wycieczki_galeria.class );
					startActivityForResult( it, 1111 );
				} else Toast.makeText( getApplicationContext(), R.string.wycieczki_brak_wycieczki, 2000 ).show();
				break;
			/* ************************** WYLACZ ODTWARZANIE *************** */
			case 5 :
				int niedzialaj = R.string.wycieczki_koniec_wyswietlania_brak_wycieczki;
				int dziala = R.string.wycieczki_koniec_wyswietlania;
				// The toast text depends on nearestTrip. If it is set, it is cleared and the
				// end-of-display message is shown. If it is null, nothing changes and the no-trip
				// message is shown instead.
				if( OptionsManager.tourManager.nearestTrip != null ) {
					niedzialaj = dziala;
					OptionsManager.tourManager.nearestTrip = null;
				}
				Toast.makeText( getApplicationContext(), niedzialaj, Toast.LENGTH_LONG ).show();
			break;
		}
	}
	
/* **************************************** onCreateOptionsMenu **************************************** */
	@Override
	public final boolean onCreateOptionsMenu( final Menu menu ) {
		getMenuInflater().inflate( R.menu.menu_c_act_menu, menu );
		return true;
	}	//end onCreateOptionsMenu
/* ********************************* onKeyDown ************************************ */
	@Override
	public final boolean onKeyDown(int key, KeyEvent event) {
		// Back replies with 1111 and "nic" before finishing, and super still receives the key
		// event.
		if (key == KeyEvent.KEYCODE_BACK) {
											Intent intent = new Intent();
													 intent.putExtra( "funkcja", "nic" );
						 setResult( 1111, intent );
						 finish();
		}
		return super.onKeyDown(key, event);
	} //end onKeyDown
	/* ******************************** onPause ********************************** */
	@Override
	public final void onPause() {
		super.onPause();
		// GPS is stopped while the menu is in the background and started again in onResume.
		OptionsManager.navState.stopGps();
	}
/* ******************************* onResume ********************************** */
	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}
} //end c_act_menuWycieczki
