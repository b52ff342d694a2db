/*
 * Shows the progress of the package download that the map list recorded in
 * OptionsManager.currentMapDescriptor.info. When no package is recorded, onCreate leaves with an
 * exit result. Otherwise it shows the package name, sets the progress bar to a 0–100 range and
 * schedules progressUpdater on the handler one second later. The updater is removed in onPause and
 * scheduled again in onResume, so no refresh is pending while the screen is paused, and GPS
 * tracking follows the same pause and resume.
 */
package dalvenor.kamap.d3.pobierz;

import app.task.dispatch.DispatchRunnable;

import app.maplist.MapInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import util.Logger;

import app.core2.OptionsManager;

import app.textinput.ClickActionListener;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/*
 * wyswietla stan pobierania pakietu
 */
public class c_act_pobierz_stan_pobierania
extends Activity
{

	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that
	 * constructs the activity, and posted runnables run there.
	 */
	public final Handler handler = new Handler();
	public TextView statusText;
	public ProgressBar progressBar;
	// przetwarzany pakiet
	public MapInfo currentPackage;

	/**
	 * The same instance is posted and removed, which lets removeCallbacks in onPause find it.
	 */
	public final DispatchRunnable progressUpdater = new DispatchRunnable(10, this);

	public final void finishWithResult()
	{
		// Result 1 with wyjdz=tak matches the exit reply that the map list's onActivityResult
		// passes up.
		setResult(1,
				Logger.buildResultIntent(
						"wyjdz", "tak",
						"funkcja", "nic"
				));
		finish();
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{ 	// reakcja na przycisnieta klawiature
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent oi = new Intent();
			oi.putExtra("funkcja", "nic");		
			// Back answers 1111 with only funkcja, so a reader looking for wyjdz=tak sees no exit
			// request.
			setResult(1111, oi);
			finish();	// wracaj do poprzedniej aktywnosci
		}
		return super.onKeyDown(keyCode, event);
	}

	public static final int DEFAULT_FLAG = 0;

	
	@Override
   public final void onCreate(Bundle savedInstanceState)
   {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.pobierz_stan_pobierania);
		// moze zostac uruchomiony bez innego intentu, wiec tworzymy manager opcji
	   new OptionsManager(this.getApplicationContext());
	   // jesli zlecono odtwarzanie, uruchom okno odtwarzania
	   if (OptionsManager.consumePlaybackCommand())
	   {
		   Intent oi = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
		   startActivity(oi);
	   }
	   // Without a recorded package there is nothing to show; finishWithResult exits, and the
	   // return skips all view setup.
	   if (OptionsManager.currentMapDescriptor.info == null)
	   {
			Log.d("c_act_pobierz_stan_pobierania", "stan_pobieranie FALSE pakiet do pobrania ");
		   finishWithResult();
		   return;
	   }
	   Log.d("c_act_pobierz_stan_pobierania", "stan_pobieranie TRUE pakiet do pobrania ");
	   currentPackage = OptionsManager.currentMapDescriptor.info;
	   TextView tw = (TextView)findViewById(R.id.textNazwaMapy);
       tw.setText(currentPackage.name + " " +
	           	currentPackage.url + " " +
	           	currentPackage.path);

       statusText = (TextView)findViewById(R.id.textStatusPobierania);
       statusText.setText("");

	   progressBar = (ProgressBar)findViewById(R.id.progressBar_pobieraj);

	   progressBar.setProgress(0);
	   // Progress values are read against a maximum of 100, i.e. as a percentage.
	   progressBar.setMax(100);
	   // The first refresh runs one second after creation.
	   handler.postDelayed(progressUpdater, 1000);

		// przycisk przerwania pobierania
       Button button = (Button)findViewById(R.id.przerwij_pobieranie);
       // do przycisku dolacz obsluge klikniecia
       button.setOnClickListener(
                  new ClickActionListener(4,this)
           );
   }
    
	@Override
	public final void onPause()
	{
		super.onPause();
		// zatrzymaj odswiezanie postepu
		handler.removeCallbacks(progressUpdater);
    	OptionsManager.navState.stopGps();
	}
	@Override
	public final void onResume()
	{
		super.onResume();
		OptionsManager.navState.startGps();
		// wznow odswiezanie postepu
		handler.postDelayed(progressUpdater, 1000);
	}
}
