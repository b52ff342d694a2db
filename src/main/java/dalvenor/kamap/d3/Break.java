/*
 * Shows a pause screen whose close and options buttons both use ExitOrSettingsClickListener, told
 * apart by modes 0 and 1. Before that it opens the playback view if OptionsManager has a pending
 * playback command. When a child activity returns with request code 3333, the shared 3D settings
 * are saved and result 3333 with "funkcja" set to "nic" is set. The process is then ended.
 */
package dalvenor.kamap.d3;

import app.heightmap.ExitOrSettingsClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class Break extends Activity {

	public static final int resultCode = 0; 

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data); 
		// Only request code 3333 is handled; any other result is passed to super and nothing else
		// happens.
		if (requestCode == 3333)
		{
			try
			{
				D3Activity.saveConfig();
				Intent myIntent;
				myIntent = new Intent();
				myIntent.putExtra("funkcja", "nic");
				setResult(3333,myIntent);
				finish();		
				// Runs right after finish() and ends the whole process. If anything earlier in
				// this block throws, the catch swallows it and the activity stays open.
				System.exit(0);
			}
			catch(Throwable err)
			{
				
			}
		}
    }   	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_break);
		
		  // The new instance is not kept; only OptionsManager's static members are used
		  // afterwards.
		  new OptionsManager(getApplicationContext());
		  if(OptionsManager.consumePlaybackCommand())
		  {
			  
			  Intent d3Intent;
			  d3Intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
		  	  this.startActivity(d3Intent);
		  }		  

	        //zakonczenie
	        Button buttonZakoncz = (Button)  findViewById(R.id.buttonClose);
	        buttonZakoncz.setOnClickListener(new ExitOrSettingsClickListener(this,0));
	        
	        //opcje
	        Button buttonOpcje = (Button)  findViewById(R.id.button_d3_opcje);
	        buttonOpcje.setOnClickListener(new ExitOrSettingsClickListener(this,1));		
	}
	

    @Override
    public final void onPause()
    {
    	super.onPause();
    }
    
    @Override
    public final void onResume()
    {
    	super.onResume();
    }

}
