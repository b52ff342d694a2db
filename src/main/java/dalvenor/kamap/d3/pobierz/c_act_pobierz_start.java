package dalvenor.kamap.d3.pobierz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.widget.Button;
import android.widget.TextView;

import util.Logger;

import app.core2.OptionsManager;

import app.textinput.ClickActionListener;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/**
 * Entry screen for downloading height data. If a download was already launched, it hands over to
 * the download state screen.
 */
public class c_act_pobierz_start
	extends Activity
{


// elementy interfejsu uzytkownika

	public ProgressDialog progressDialog;
	public String mapName;
	public String statusMessage = "";

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{ 	// reakcja na przycisnieta klawiature
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{ 	// wcisniety Back
			// Back returns result 1 with "wyjdz"="nie", so the caller stays open.
			setResult(1,
					Logger.buildResultIntent(
							"wyjdz", "nie",
							"funkcja", "nic"
					));
			finish();	// wracaj do poprzedniej aktywnosci
		}
		return super.onKeyDown(keyCode, event);
	}

	public static final int NO_FLAGS = 0;


	/**
	 * Set screen orientation based on current rotation
	 * @param activity aktywnosc, ktorej orientacja jest ustalana
	 */
	public static void applyScreenOrientation(c_act_pobierz_start activity)
	{
		int rotation, requestedOrientation;
		// get current rotation based on default orientation of device
		Configuration config = activity.getResources().getConfiguration();
		// This is the display rotation relative to the device's natural orientation, not the
		// configuration orientation.
		rotation = activity.getWindowManager().getDefaultDisplay().getOrientation();
		switch (config.orientation)
		{
			case Configuration.ORIENTATION_PORTRAIT:
				// In portrait, rotation 0 or 270 keeps normal portrait. Any other rotation gives
				// reverse portrait.
				requestedOrientation =
					( (rotation == Surface.ROTATION_0) ||
						(rotation == Surface.ROTATION_270) ) ?
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
						ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;

			case Configuration.ORIENTATION_LANDSCAPE:
			// Undefined or other values fall through to the landscape rule.
			default:
				// In landscape, rotation 90 or 0 gives normal landscape. Otherwise reverse
				// landscape is used.
				requestedOrientation =
					( (rotation == Surface.ROTATION_90) ||
						(rotation == Surface.ROTATION_0) ) ?
							ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
							ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
		}
		// Fixes the orientation to the current one, so later turns of the device do not rotate
		// this screen.
		activity.setRequestedOrientation(requestedOrientation);
	}

	@Override
   public final void onCreate(Bundle savedInstanceState)
   {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.pobierz_start_wysokosci);
		// moze zostac uruchomiony bez innego intentu, wiec tworzymy manager opcji
	   new OptionsManager(this.getApplicationContext());
	   // jesli zlecono odtwarzanie, uruchom okno odtwarzania
	   if (OptionsManager.consumePlaybackCommand())
	   {
		   // The playback screen opens on top, and setup of this screen still continues below.
		   Intent oi = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
		   startActivity(oi);
	   }

       TextView opis = (TextView)findViewById(R.id.label_opis);
       opis.setText(R.string.d3_pobierz_start_info_wysokosci);
		// przycisk pobierania listy
       Button button = (Button)findViewById(R.id.button_pobierz_liste);
       // do przycisku dolacz obsluge klikniecia
       button.setOnClickListener(
                  new ClickActionListener(5,this)
           );

       // jesli pobieranie juz trwa, przejdz do okna stanu pobierania
       if (OptionsManager.currentMapDescriptor.serviceRunning)
       {
		   // serviceRunning is set when startDownload launches the service. Finishing before
		   // starting the state screen keeps Back from returning here.
		   finish();
		   Intent oi = new Intent(getApplicationContext(), c_act_pobierz_stan_pobierania.class);
		   startActivity(oi);
		   return;
       }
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
}
