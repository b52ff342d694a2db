/*
 * Shows upload progress in an activity with the same structure as the download screen, using its
 * own layout but the same view ids. statusUpdater (a DispatchTask built with code 10 and this
 * activity) is posted 500 ms after onCreate and after each onResume, and removed in onPause. GPS
 * is started and stopped through OptionsManager.navState alongside it. The abort button gets
 * ClickActionListener(11, this).
 */
package dalvenor.kamap.wycieczki.wysli_odbierz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import util.Logger;

import app.tasks2.DispatchTask;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

import app.core2.OptionsManager;

import app.textinput.ClickActionListener;

public class c_act_wycieczki_stan_wysylania extends Activity {
	 public final Handler handler=new Handler();
	 public int counter=0;
	 /**
	  * One instance for the activity's life, so removeCallbacks in onPause matches what was
	  * posted.
	  */
	 public final DispatchTask statusUpdater=new DispatchTask(10, this);
	 public c_act_wycieczki_stan_wysylania activity;
	 public TextView statusText;
	 public ProgressBar progressBar;
	 public static final int defaultCode=0;
	
   /**
    * Ends with result code 1, wyjdz="tak", funkcja="nic".
    */
   public final void cancelAndExit() {
	   setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
	   this.finish();
  }  
     
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.wycieczki_utworz_stan_wysylania);
	// The instance is discarded; later code reads only static OptionsManager members.
	OptionsManager ot=new OptionsManager(this.getApplicationContext());
	if(OptionsManager.consumePlaybackCommand())
		startActivity(new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class));
    
    activity=this;
    statusText=(TextView) findViewById(R.id.textStatusPobierania);
    statusText.setText("");
    progressBar=(ProgressBar) findViewById(R.id.progressBar_pobieraj);
    progressBar.setProgress(0);
    progressBar.setMax(100);
    // First status refresh 500 ms after creation.
    handler.postDelayed(statusUpdater,500);
    Button przerwijButton=(Button) findViewById(R.id.przerwij_pobieranie);
    przerwijButton.setOnClickListener(new ClickActionListener(11, this));
  }
   
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
	 	if (keyCode==KeyEvent.KEYCODE_BACK) {
	 		return false;
	 	} else return false;
  }
	
	@Override
	public final void onPause()
	{
	  super.onPause();
	  // Stops the pending refresh and GPS while paused; onResume restores both.
	  handler.removeCallbacks(statusUpdater);
	  OptionsManager.navState.stopGps();
	}
	
	@Override
	public final void onResume()
	{
	  super.onResume();
	  OptionsManager.navState.startGps();
	  handler.postDelayed(statusUpdater,500);
	}
}
