/*
 * Shows the close screen, and if OptionsManager reports a pending playback command it also opens
 * the playback view on top. It then reads the leading digits of the Android release string into
 * majorVersion, logs them and starts an ActivationTask with this activity. GPS stops on pause and
 * restarts on resume. Back saves the shared D3Activity settings before finishing.
 */
package dalvenor.kamap.d3;

import app.geo.ActivationTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class ActivityClose extends Activity {
	
	public int majorVersion = 0;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        
		// zawartosc
		this.setContentView(R.layout.close);
		new OptionsManager(getApplicationContext());
		if(OptionsManager.consumePlaybackCommand())
		{
			Intent myIntent;
			myIntent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			this.startActivity(myIntent);
		}
		//wykrycie wersji systemu
        String full_version = Build.VERSION.RELEASE;
        // The leading digits of the release string are read. For release "9", '9' is 57 and
        // 57 - 48 = 9.
        majorVersion = 0;
        // The loop stops at the first non-digit, so "8.1.0" yields 8, and an empty or non-numeric
        // release leaves 0.
        for (int i = 0; i < full_version.length() && full_version.charAt(i) >= '0' && full_version.charAt(i) <= '9'; i++)
            majorVersion = majorVersion * 10 + (full_version.charAt(i) - 48);
        Log.i("VERSION", "System Version: " + Build.VERSION.RELEASE + " Major number: " + majorVersion);
        new ActivationTask(1,this).execute(new String[]{""});
	}	
	
    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
    	// Writes the static D3Activity option strings to the config file, so the next loadConfig
    	// restores them.
    	D3Activity.saveConfig();
        finish();
    }

    
    @Override
    public final void onPause()
    {
    	super.onPause();
        // Paired with startGps in onResume, so GPS runs only while this screen is in the
        // foreground.
        OptionsManager.navState.stopGps();
    }
    
    @Override
    public final void onResume()
    {
    	super.onResume();
    	OptionsManager.navState.startGps();
    }		

}
