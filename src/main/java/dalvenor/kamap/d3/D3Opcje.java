/*
 * Lists three 3D options in a ListView. MenuAdapter gets the row titles, the nine detail labels
 * and the index array, and TripDraft handles item clicks with this activity. Like the other
 * screens, it opens the playback view when a playback command is pending and stops GPS while in
 * the background. Leaving through back or the action-bar home button clears playbackActive and
 * returns result 3333 with "funkcja" set to "nic".
 */
package dalvenor.kamap.d3;

import app.heightmap.TripDraft;
import app.heightmap.MenuAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class D3Opcje extends BaseActivity {

	public final static int defaultCode = 0;
	public final String[] rowTitles = new String[] {"Widoczny fragment terenu", "Jako\u015B\u0107 textury terenu","Wska\u017Anik aktualnej pozycji"};
	/**
	 * One label array is shared by all three rows and is handed to the adapter together with
	 * rowDetailsId.
	 */
	public final String[] rowDetails = {"Bardzo du\u017Cy", "Du\u017Cy", "Standardowy", "Ma\u0142y", "Wysoka","Standardowa","Niska","Sto\u017Cek","Chor\u0105giewka"};
	public final byte[] rowDetailsId = {2, 5, 8};
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.menu3d);
		//action bar
		ActionBarHelper actionBar = getActionBarHelper();
		actionBar.setHomeAsUpEnabled(true);
		actionBar.setDisplayOptions(2, 2);
		//start
		new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand())
		{
			Intent d3Intent;
			d3Intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			this.startActivity(d3Intent);
		}
		
	    //get a reference to the listView itself
	    ListView listView = (ListView) findViewById(R.id.menu_3d);
	    
	    // The adapter's fields are assigned directly after construction, before it is set on the
	    // list.
	    MenuAdapter menuAdapter = new MenuAdapter();
	    menuAdapter.titles=rowTitles;
	    menuAdapter.details=rowDetails;
	    menuAdapter.detailIndexes=rowDetailsId;
	    menuAdapter.context=this;
	    
	    //set the listView's (now customized) Adapter
	    listView.setAdapter(menuAdapter);
	    //set the onItemClickListener
	    listView.setOnItemClickListener(new TripDraft(this));		
	}
	
	@Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_c_act_wymiana, menu);
        return true;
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
	
	@Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) button goes through onBackPressed, so it returns the same result as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }	
    
    @Override
    public final void onBackPressed()
    {
    	OptionsManager.playbackActive = false;
        Intent myIntent;
		myIntent = new Intent();
		myIntent.putExtra("funkcja", "nic");
		// Set before super.onBackPressed finishes the activity, because a result set after
		// finishing would not reach the caller.
		setResult(3333,myIntent);
        super.onBackPressed();
		finish();                
    }
}
