/*
 * Shows download progress and wraps the download flow in an activity. statusUpdater (a
 * DispatchTask built with code 9 and this activity) is posted on handler 500 ms after onCreate and
 * after each onResume, and removed in onPause. GPS is started and stopped through
 * OptionsManager.navState in the same resume and pause steps. The abort button gets
 * ClickActionListener(10, this). cancelAndExit, showDialog's buttons and onActivityResult end the
 * screen with result code 1 and wyjdz/funkcja extras.
 */
package dalvenor.kamap.wycieczki.wysli_odbierz;

import app.dialog.DialogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.tasks2.DispatchTask;

import app.textinput.ClickActionListener;

import util.Logger;

import listeners.DialogButtonListener;
import listeners.DialogKeyListener;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

import app.core2.OptionsManager;

public class c_act_wycieczki_stan_pobierania extends Activity {
	 public final Handler handler=new Handler();
	 /**
	  * Created once at field init, so onPause's removeCallbacks gets the same instance that
	  * onCreate and onResume posted.
	  */
	 public final DispatchTask statusUpdater=new DispatchTask(9, this);
	 /**
	  * Set in onCreate; showDialog builds its dialog from this field, so it needs onCreate to have
	  * run.
	  */
	 public c_act_wycieczki_stan_pobierania activity;
	 public ProgressBar progressBar;
	 public TextView statusText;
	 public static final int defaultCode=0;
	
	 // ###########################################################################
	 // ### information dialog ...
	 public final void showDialog() {
		 final Dialog dialog=new Dialog(this.activity, R.style.KZAlertDialogTheme);
   		 dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
   		 final Window window=dialog.getWindow();
   		 DialogUtils.prepareDialog(window, new ColorDrawable(activity.getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b,true);
   		 final LinearLayout linearLayout_temat=(LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
   		 TextView TextView_temat=(TextView) dialog.findViewById(R.id.TextView_temat);
   		 TextView_temat.setText(R.string.wycieczki_wycieczka_pobrana_temat);
   		 TextView TextView_wiadomosc=(TextView) dialog.findViewById(R.id.TextView_wiadomosc);
   		 TextView_wiadomosc.setText(R.string.wycieczki_wycieczka_pobrana_opis);
   		 ImageView ImageView_icon=(ImageView) dialog.findViewById(R.id.ImageView_icon);
   		 Button button_left=(Button) dialog.findViewById(R.id.button_left);
   		 button_left.setText(R.string.ok);
   		 button_left.setOnClickListener(new DialogButtonListener(this, dialog, 0));
   		 Button button_right=(Button) dialog.findViewById(R.id.button_right);
   		 button_right.setText(R.string.anuluj);
   		 button_right.setOnClickListener(new DialogButtonListener(this, dialog, 1));
   		 dialog.setOnKeyListener(new DialogKeyListener(this, dialog));
   		 dialog.show();
   		 ImageView_icon.setVisibility(View.GONE);
   	 }
	 
     /**
      * Returns the same result as the exception path of onActivityResult: code 1, wyjdz="tak",
      * funkcja="nic".
      */
     public final void cancelAndExit() {
 	     setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
 	     this.finish();
  	 } 
     
     @Override
     public final void onCreate(Bundle savedInstanceState)
	 {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wycieczki_utworz_stan_pobierania);
		// The instance is not kept; only the static OptionsManager members are read afterwards.
		OptionsManager ot=new OptionsManager(this.getApplicationContext());
		// When consumePlaybackCommand returns true, c_act_odtwarzanie_widok is started on top of
		// this screen, and setup below still continues.
		if(OptionsManager.consumePlaybackCommand())
			startActivity(new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class));
        
        activity=this;
        statusText=(TextView) findViewById(R.id.textStatusPobierania);
        statusText.setText("");
        progressBar=(ProgressBar) findViewById(R.id.progressBar_pobieraj);
        // The bar runs from 0 to 100 and starts empty.
        progressBar.setProgress(0);
        progressBar.setMax(100);
        // The first status update runs 500 ms after creation.
        handler.postDelayed(statusUpdater,500);
        Button przerwijButton=(Button) findViewById(R.id.przerwij_pobieranie);
        przerwijButton.setOnClickListener(new ClickActionListener(10, this));
	 }
     
     @Override
     public final boolean onKeyDown(int keyCode, KeyEvent event) {
	 	 // Every key, Back included, returns false without calling super, so this method consumes
	 	 // nothing.
	 	 if (keyCode==KeyEvent.KEYCODE_BACK) {
	 		return false;
	 	 } else return false;
	 }
	
	 @Override
	 public final void onActivityResult(int requestCode,int resultCode,Intent intent)
	 {
	   super.onActivityResult(requestCode, resultCode, intent);
	   String temp;
	   try
	   {
		  // A null intent throws here and lands in the catch, which still exits with result code
		  // 1.
		  temp=intent.getStringExtra("wyjdz");
		  // Any non-null wyjdz ends the activity with code 1, but wyjdz is copied only when it
		  // equals "tak". Example: wyjdz="nie" with no funkcja gives a result holding only
		  // funkcja="nic".
		  if(temp!=null)
		  {
			Intent i=new Intent();
			if(temp.compareTo("tak")==0)
            	i.putExtra("wyjdz", "tak");
			temp=intent.getStringExtra("funkcja");
			if(temp!=null)
				i.putExtra("funkcja",temp);
			else
			  	i.putExtra("funkcja", "nic");
			setResult(1, i);
			this.finish(); 
		  }
		  if(resultCode==1122)
		  {	  
		   temp=intent.getStringExtra("funkcja");
		   if(temp!=null)
		    if(temp.compareTo("wycieczka")==0)
		    {	      	 
		    }
		  }
	   }
	   catch(Throwable e)
	   {
		  // Any failure ends with the fixed extras wyjdz="tak", funkcja="nic".
		  setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
		  this.finish();
	   }
	}
	
	@Override
	public final void onPause()
	{
	  super.onPause();
	  // Removing the pending update stops status polling while the screen is not visible; GPS is
	  // stopped alongside it.
	  handler.removeCallbacks(statusUpdater);
	  OptionsManager.navState.stopGps();	  
	}
	
	@Override
	public final void onResume()
	{
	  super.onResume();
	  OptionsManager.navState.startGps();
	  // Polling restarts 500 ms after each resume, paired with GPS start.
	  handler.postDelayed(statusUpdater,500);
	}
}
