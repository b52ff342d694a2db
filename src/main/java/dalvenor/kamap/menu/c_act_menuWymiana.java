/*
 * Shows the exchange menu with two entries: one opens the send screen and the other the download
 * screen, both started with request 1111. A child reply carrying wyjdz="tak" is passed up with
 * result code 1 and closes this menu, so an exit chosen in a child reaches the caller. Setup
 * matches the other menus: the optional playback screen, a list with this activity as click
 * listener, and a TaskRunner posted 500 ms later. Home and Back close with 1111 and funkcja "nic",
 * and GPS runs only while the menu is resumed.
 */
package dalvenor.kamap.menu;

import app.tasks.TaskRunner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.uj;

import util.Logger;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import menu.MenuAdapter;

import app.gallery2.DividerItemDecoration;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;
import dalvenor.kamap.wymiana.c_act_wymiana_pobierz;
import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;

public class c_act_menuWymiana
					 extends BaseActivity
					 implements OnSocialItemClickListener
{
/* ***** zmienne globalne ******* */
	public static final int DEFAULT_CODE = 0;
	public c_act_menuWymiana activity;

/* ************* funkcje ************** */

/* ******************************** onActivityResult ******************************* */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent I) {
		super.onActivityResult(requestCode, resultCode, I);
		// Both entries use request 1111, so every child reply is checked here.
		if (requestCode == 1111) {
			try {
				String wyjdz = "wyjdz";
				String funkcja = "funkcja";
				String podaj_wyjdz = I.getStringExtra( wyjdz ); 
				// Only an exact "tak" closes the menu; anything else keeps it open.
				if ((podaj_wyjdz != null) && (podaj_wyjdz.compareTo( "tak" ) == 0)) {
					Intent i = new Intent();
							i.putExtra( wyjdz, "tak" );							
					String podaj_funkcja = I.getStringExtra( funkcja );
					// A missing funkcja becomes "nic". For example, wyjdz=tak alone is forwarded
					// as wyjdz=tak, funkcja=nic with result code 1.
					if (podaj_funkcja != null) i.putExtra( funkcja, podaj_funkcja );
					else i.putExtra( funkcja, "nic" );
					setResult( 1, i );
					finish();
				}
			}
			catch ( Throwable e ) {
				// Any failure in reading the reply still ends in the exit result.
				setResult( 1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic") );
				finish();
			}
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
		// Action-bar setup is skipped when there is no helper.
		if (actionBarHelper != null) {
			actionBarHelper.setHomeButtonEnabled( true );
			actionBarHelper.setDisplayOptions(
					   2,
				    2);
		}
		// The instance is not kept. It is built before the static OptionsManager calls below.
		new OptionsManager( getApplicationContext() );		

		if (OptionsManager.consumePlaybackCommand()) {
			Intent i = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(i);
		}

	//  wstaw ikony
		uj[] items = { 	new uj( getString(R.string.wymiana_wyslij), getString(R.string.wymiana_wyslij_opis) ),
									new uj( getString(R.string.wymiana_pobierz), getString(R.string.wymiana_pobierz_opis) )
							   };
		// Position 0 is send and 1 is download, matching the cases in onItemClick.
		MenuAdapter adapter = new MenuAdapter(items);
		adapter.listener = this; 
		RecyclerView recyclerView = findViewById(R.id.socialImageMenu);
		recyclerView.setAdapter(adapter);
		recyclerView.i(new DividerItemDecoration(this));
		recyclerView.setLayoutManager( new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false) );
		// Posted to run about 500 ms after onCreate on this thread's Handler.
		new Handler().postDelayed( new TaskRunner(20, this), 500 );
	} //end onCreate
		
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Obsluz przycisk Menu... 
		switch (item.getItemId()) {
		// Same reply as Back: result 1111 with "nic".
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
			/* ***************************** WYSLIJ DANE ***************************** */
			case 0 :
				Intent ot = new Intent( getApplicationContext(), c_act_wymiana_wyslij.class );
				// Request 1111 lets an exit chosen in this child close the menu through
				// onActivityResult.
				startActivityForResult( ot, 1111 );
			break;
			/* ***************************** POBIERZ DANE***************************** */
			case 1 :
				Intent wyslij = new Intent( getApplicationContext(), c_act_wymiana_pobierz.class );
				startActivityForResult( wyslij, 1111 );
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
		// Back replies with 1111 and "nic" before finishing, and super still handles the key.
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
		// Paired with startGps in onResume so that GPS runs only while this menu is in front.
		OptionsManager.navState.stopGps();
	}
/* ******************************* onResume ********************************** */
	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}
} //end c_act_menuWymiana
