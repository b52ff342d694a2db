/*
 * Shows the route menu, a vertical list of seven entries. A tap opens a route screen, asks for
 * confirmation in a dialog, or sends an edit request back to the caller. onCreate builds the list
 * and registers this activity as the adapter's click listener. If OptionsManager reports a pending
 * playback command, onCreate first starts c_act_odtwarzanie_widok. Children started with request
 * 1111 can ask to exit, and onActivityResult passes that request up with result code 1 and closes
 * this menu. Home and Back close with 1111 and funkcja "nic", and navState GPS runs only while
 * this screen is resumed.
 */
package dalvenor.kamap.menu;

import app.tasks.TaskRunner;

import app.ui.DismissListener;
import app.ui.RoadMenuListener;

import android.app.AlertDialog;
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

import app.core2.OptionsManager;

import menu.MenuAdapter;

import app.gallery2.DividerItemDecoration;

import app.track.Track;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.sciezka.c_act_trasy_komputer;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;
import dalvenor.kamap.sciezka.c_act_trasy_skasuj;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;
import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;

/**
 * Implements OnSocialItemClickListener so that taps in the list arrive in onItemClick once
 * onCreate assigns this instance to the adapter.
 */
public class c_act_menuTrasy
					 extends BaseActivity
					 implements OnSocialItemClickListener
{
/* ***** zmienne globalne ******* */
	public static final int DEFAULT_CODE = 0;
	/**
	 * Assigned this in onCreate and not changed afterwards.
	 */
	public c_act_menuTrasy activity;

/* ************* funkcje ************** */

/* ******************************** onActivityResult ******************************* */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent I) {
		super.onActivityResult(requestCode, resultCode, I);
		// Only the open (0) and delete (4) entries start children with 1111. The other entries use
		// startActivity or no screen at all, so nothing else arrives here.
		if (requestCode == 1111) {
			try {
				String wyjdz = "wyjdz";
				String funkcja = "funkcja";
				String podaj_wyjdz = I.getStringExtra( wyjdz ); 
				// compareTo == 0 is an exact, case-sensitive match on "tak". Any other value, or
				// no extra at all, leaves the menu open.
				if ((podaj_wyjdz != null) && (podaj_wyjdz.compareTo( "tak" ) == 0)) {
					Intent i = new Intent();
							i.putExtra( wyjdz, "tak" );							
					String podaj_funkcja = I.getStringExtra( funkcja );
					// A child that asks to exit without naming a function is forwarded as "nic".
					// For example, wyjdz=tak with funkcja=edycja_trasy goes up unchanged with
					// result code 1.
					if (podaj_funkcja != null) i.putExtra( funkcja, podaj_funkcja );
					else i.putExtra( funkcja, "nic" );
					setResult( 1, i );
					finish();
				}
			}
			catch ( Throwable e ) {
				// Any failure while reading the reply ends in the same exit, with "nic" as the
				// function.
				setResult( 1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic") );
				finish();
			}
		}
	} //end onActivityResult

	/** Funkcja wywolywana tworzeniu aktywnosci. */
	@Override
	public final void onCreate( Bundle savedInstanceState ) { 
		super.onCreate( savedInstanceState );
		setContentView( R.layout.social_activity );
		activity = this;
		ActionBarHelper actionBarHelper = getActionBarHelper();
		if (actionBarHelper != null) {
			actionBarHelper.setHomeButtonEnabled( true );
			actionBarHelper.setDisplayOptions(
					 2,
			    2);
		}
		// The new instance is not kept. It is built before the static OptionsManager calls below
		// and the navState use in onResume.
		new OptionsManager( getApplicationContext() );	

		// With a pending command, c_act_odtwarzanie_widok is started on top, and the menu below
		// still finishes building its list.
		if (OptionsManager.consumePlaybackCommand()) {
			Intent i = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(i);
		}

	//  wstaw ikony
		uj[] items = { 	new uj( getString(R.string.trasa_otworz_istniejaca), getString(R.string.trasa_otworz_istniejaca_opis) ),
									new uj( getString(R.string.trasa_komputer), getString(R.string.trasa_komputer_opis) ),
									new uj( getString(R.string.trasa_nowa_trasa), getString(R.string.trasa_nowa_trasa_opis) ),
									new uj( getString(R.string.trasa_zapisz_do_pliku), getString(R.string.trasa_zapisz_do_pliku_opis) ),
									new uj( getString(R.string.trasa_skasuj_menu), getString(R.string.trasa_skasuj_menu_opis) ),
									new uj( getString(R.string.trasa_edytuj), getString(R.string.trasa_dodawaj_i_usuwaj_punkty) ),
									new uj( getString(R.string.trasa_zakoncz_wyswietlanie), getString(R.string.trasa_zakoncz_wyswietlanie_opis) )
							   };
		// The case numbers in onItemClick follow this array's order: 0 open, 1 computer, 2 new, 3
		// save, 4 delete, 5 edit, 6 end display. Reordering items means renumbering those cases.
		MenuAdapter adapter = new MenuAdapter(items);
		adapter.listener = this; 
		RecyclerView recyclerView = findViewById(R.id.socialImageMenu);
		recyclerView.setAdapter(adapter);
		recyclerView.i(new DividerItemDecoration(this));
		recyclerView.setLayoutManager( new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false) );

		// The TaskRunner is posted to this thread's Handler and runs about 500 ms after onCreate,
		// once the list is set up.
		new Handler().postDelayed( new TaskRunner(18, this), 500 );

	} //end onCreate
		
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
  // Obsluz przycisk Menu... 
		switch (item.getItemId()) {
		// The action-bar Home button gives the same reply as Back: result 1111 with funkcja "nic".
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

/* ******************************* onMenuItemSelected *************************** */
	@Override
	public final void onItemClick( final int index ) {
		switch (index) {

			/* ***************** TWORZENIE TRASY PRZEZ UZYTKOWNIKA ***************** */
			case 5 :
				String wyjdz = "wyjdz";
				String funkcja = "funkcja";
				String tak = "tak";
				String rodzaj = "edycja_trasy";
				// Editing opens no screen here. The menu closes with result 1111 and wyjdz=tak,
				// funkcja=edycja_trasy, and the caller acts on that reply.
				setResult( 1111, Logger.buildResultIntent(wyjdz, tak, funkcja, rodzaj) );
				finish();
			break;
			/* ***************************** OTWORZ SLAD ZAPISANY WCZESNIEJ ***************************** */
			case 0 :
				Intent ot = new Intent( getApplicationContext(), c_act_trasy_otworz.class );
				// Request 1111 lets the open screen's exit reply be relayed by onActivityResult.
				startActivityForResult( ot, 1111 );
			break;
			/* ***************************** ZAPISZ ISTNIEJACY SLAD ***************************** */
			case 3 :
				Track track = OptionsManager.navState.activeRoute;
				// Saving needs an active route with at least one point. A null route or an empty
				// point list only shows a short toast.
				if ( track == null || track.points.isEmpty() ) {
					Toast.makeText(getApplicationContext(), R.string.sciezka_brak_sciezki, Toast.LENGTH_SHORT).show();
				}	else {
					Intent zap = new Intent( getApplicationContext(), c_act_trasy_zapisz.class );
					startActivity( zap );			
				}
			break;
			/* ************************* TWORZENIE TRASY PRZEZ KOMPUTER ************************** */
			case 1 :
				Intent kom = new Intent( getApplicationContext(), c_act_trasy_komputer.class );
				startActivity( kom );
			break;
			/* ************************* NOWA TRASA ************************** */
			case 2 :
				// A new route must be confirmed first. setCancelable(false) means Back or an
				// outside tap cannot dismiss the dialog, so one of its two buttons must be
				// pressed.
				AlertDialog.Builder builder2 = new AlertDialog.Builder( this );
														builder2.setMessage( R.string.trasa_ostrzezenie )
																		.setCancelable( false )
																		.setPositiveButton( R.string.utworz, new RoadMenuListener( this, 1 ) );
														builder2.setNegativeButton( R.string.anuluj, new DismissListener( 3 ) );		
														AlertDialog alert2 = builder2.create();
														alert2.show();
			break;
			/* ***************************** WYCZYSC SLAD ***************************** */
			case 4 :
				Intent skasuj = new Intent( getApplicationContext(),c_act_trasy_skasuj.class );
				// Like the open screen, the delete screen uses 1111 so that it can ask this menu
				// to close.
				startActivityForResult( skasuj, 1111);
			break;
			/* ************************* ZAKONCZ WYSWIETLANIE TRASY ************************** */
			case 6 :
				// Ending route display is confirmed in the same way, with RoadMenuListener given 0
				// instead of 1 and a different DismissListener value.
				AlertDialog.Builder builder = new AlertDialog.Builder( this );
														builder.setMessage( R.string.trasa_ostrzezenie_zakoncz_wyswietlac )
																		.setCancelable( false )
																		.setPositiveButton( R.string.dalej, new RoadMenuListener( this, 0 ) );
														builder.setNegativeButton( R.string.anuluj, new DismissListener( 2 ) );		
														AlertDialog alert = builder.create();
														alert.show();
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
		// Back sets result 1111 with "nic" and calls finish. super still receives the key event
		// afterwards.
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
		// Stopped here and restarted in onResume, so GPS follows this screen's foreground time.
		OptionsManager.navState.stopGps();
	}

/* ******************************* onResume ********************************** */
	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}

} //end c_act_menuTrasy
