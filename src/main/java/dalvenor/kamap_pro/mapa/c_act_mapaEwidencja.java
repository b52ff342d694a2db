/*
 * Shows the configured map types as a vertical, divided list. OptionsManager is constructed first,
 * since mapTypes and the playback check are read from its static state, and a pending playback
 * command opens the playback view. The home button ends the screen with result code 1; the options
 * menu adds no items.
 */
package dalvenor.kamap_pro.mapa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import java.util.ArrayList;

import app.gallery2.DividerItemDecoration;

import app.layers.MapLayerOption;

import dalvenor.kamap.spolecznosciowe.OnSocialItemClickListener;
import menu.MenuAdapter;
import com.google.android.gms.internal.ads.uj;

import app.core2.OptionsManager;

import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/**
 * Lists each entry of OptionsManager.mapTypes as a menu row with its name and path. Row clicks go
 * back to this class as OnSocialItemClickListener.
 */
public class c_act_mapaEwidencja extends BaseActivity implements OnSocialItemClickListener {

	 public MenuAdapter adapter;
	 /**
	  * Raw list of uj rows built in onCreate, in the same order as layerOptions.
	  */
	 public ArrayList entries;
	
	 @Override
	 public final void onCreate(final Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.ksiega_ewidencja_activity);
	      new OptionsManager(getApplicationContext());
	      if (OptionsManager.consumePlaybackCommand()) {
	     	 Context context=getApplicationContext();
	     	 Intent BTStartIntent = new Intent(context, c_act_odtwarzanie_widok.class);
	     	 startActivity(BTStartIntent);
	      }
	      
	      ActionBarHelper helper = getActionBarHelper();
          helper.setHomeEnabled(true);
          helper.setDisplayOptions(2, 2);
	      
	      entries  = new ArrayList();
	      
	      // The cast assumes every element of layerOptions is a MapLayerOption; any other element
	      // throws a ClassCastException here.
	      for (MapLayerOption mop: (ArrayList<MapLayerOption>) OptionsManager.mapTypes.layerOptions) {
	    	  entries.add(new uj(mop.name, mop.path));
	      }
	      // toArray keeps list order, so an adapter position is the index into layerOptions.
	      adapter = new MenuAdapter((uj[]) entries.toArray(new uj[0]));
	      // Routes row taps to onItemClick.
	      adapter.listener = this;
	      RecyclerView recyclerView = (RecyclerView) findViewById(R.id.socialImageMenu);
	      recyclerView.setAdapter(adapter);
	      recyclerView.addItemDecoration(new DividerItemDecoration(this));
	
	      recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
	 }
	 
	 
	
	 @Override
	 public final boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	         case android.R.id.home:
	        	    // Same exit contract as the other screens: result code 1 with the intent built
	        	    // from the four strings, then finish.
	        	    Intent result = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
    		    	setResult(1, result);
    		    	finish(); 
	                return true;
	         default:
	             return super.onOptionsItemSelected(item);
	     }
	 }
	 
	 // Rows are only listed; a tap does nothing.
	 @Override
	 public final void onItemClick(int position) {
	 }

	 @Override
	 public final boolean onCreateOptionsMenu(Menu menu) {
		 // Returning true with nothing inflated keeps the menu empty.
		 return true;
	 }

}
