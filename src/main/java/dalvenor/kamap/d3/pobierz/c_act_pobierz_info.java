package dalvenor.kamap.d3.pobierz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import util.Logger;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/**
 * Information screen about downloading. Back returns result 1 with "wyjdz"="nie", so the caller is
 * not asked to close.
 */
public class c_act_pobierz_info
	extends Activity
{
/* 
 * ekran z informacja o pobieraniu
 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{ 	// reakcja na przycisnieta klawiature
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{ 	// wcisniety Back
			setResult(1,
					Logger.buildResultIntent(
							"wyjdz", "nie",
							"funkcja", "nic"
					));
			finish();	// wracaj do poprzedniej aktywnosci
		}
		// The event still goes to super, which handles Back as well.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.pobierz_info);
		// moze zostac uruchomiony bez innego intentu, wiec tworzymy manager opcji
	   new OptionsManager(this.getApplicationContext());
	   // jesli zlecono odtwarzanie, uruchom okno odtwarzania
	   if (OptionsManager.consumePlaybackCommand())
	   {
		   Intent oi = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
		   startActivity(oi);
	   }
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Navigation is paused while this screen is hidden and resumed in onResume.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		OptionsManager.navState.startGps();
	}
}
