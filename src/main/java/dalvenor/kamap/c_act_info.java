/*
 * Info screen showing license and instruction links plus a fixed version and build number. On
 * creation, a pending playback command opens the playback view. GPS runs only between onResume and
 * onPause.
 */
package dalvenor.kamap;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import app.core2.OptionsManager;

import app.geo.InfoLinkListener;

import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_info extends j_2 {
	public static final int DEFAULT_CODE = 0;

	@Override
	public final void onCreate(Bundle tres) {
		super.onCreate(tres);
		setContentView(R.layout.info);

		final N_2 bar = K();
		bar.D(true);
		bar.E(2, 2);
		// The instance is discarded; the constructor runs before the static consumePlaybackCommand
		// check, which needs the application context.
		new OptionsManager(getApplicationContext());
		if(OptionsManager.consumePlaybackCommand()) {
			startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
		}



		TextView report = (TextView) findViewById(R.id.textlicencja);
		// The two links get listeners with indexes 0 and 1, which tell the shared InfoLinkListener
		// which link was tapped.
		report.setText(Html.fromHtml( "<a href=\"https://www.mapapp.example/licencja\">" + getString(R.string.info_screen_license_button) + ""));
		report.setOnClickListener(new InfoLinkListener(this,0));
		report = (TextView) findViewById(R.id.textinstrukcja_m);
		report.setText(Html.fromHtml("<a href=\"https://www.mapapp.example/instrukcja-an\">" + getString(R.string.info_screen_instruction_button) + ""));
		report.setOnClickListener(new InfoLinkListener(this,1));
		TextView w_text = (TextView) findViewById(R.id.text_wersja);
		TextView k_text =(TextView) findViewById(R.id.text_kompilaca);
		// A failure while setting the version texts is only logged, so the screen still opens.
		try {
					w_text.setText("2.8.49");
					k_text.setText(String.valueOf(208049));
		}catch(Throwable E){
		Logger.logThrowable(E, new StringBuilder("Error on creating view. Reason: "), "c_act_info");
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Key code 4 is the back key; the activity finishes, and the event still goes to super.
		if (keyCode ==4) finish();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_wymiana, menu);
		return true;
	}
        @Override
        public final void onResume() {

                super.onResume();
             // Paired with stopGps in onPause, so GPS runs only while this screen is in front.
             OptionsManager.navState.startGps();
        }

	@Override
        public final void onPause() {
                super.onPause();
                OptionsManager.navState.stopGps();
        }
}
