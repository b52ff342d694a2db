/*
 * Sets the list-menu layout, constructs OptionsManager and, when consumePlaybackCommand() returns
 * true, starts the playback screen; no list entries or item handling are set up here.
 */
package dalvenor.kamap.menu;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_menuOpcje extends ListActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_menu);
		
		new OptionsManager(getApplicationContext());
		
		
		if (OptionsManager.consumePlaybackCommand()) {
			Intent i=new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(i);
		}
		
		

	}

}
