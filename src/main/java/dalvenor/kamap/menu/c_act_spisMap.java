/*
 * Lists the scanned map files so the user can pick one to load, and returns the choice to the
 * calling activity as a result. onCreate may first launch the playback view, then sets
 * OptionsManager.sdCardDir to the app's files directory and scans for maps. It turns the static
 * OptionsManager map list into TaggedStringPair rows for a MapListAdapter. A click either selects
 * the map through OptionsManager.selectMapAt and finishes with result code 1111, or shows a toast.
 * GPS on the shared OptionsManager.navState is stopped in onPause and started again in onResume.
 */
package dalvenor.kamap.menu;

import app.ui.TaggedStringPair;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Vector;

import app.core2.MapAlias;
import app.core2.OptionsManager;
import app.maplist.MapListAdapter;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_spisMap extends ListActivity {

	/**
	 * Instance used only for scanMapFiles; the map list and selection are read through
	 * OptionsManager's static members.
	 */
	public OptionsManager mapManager;

	public String[] labels;
    public LayoutInflater inflater;
    public Vector items;

	/**
	 * Holds the most recently built row; each pass of the row loop overwrites it before adding it
	 * to items.
	 */
	public TaggedStringPair r;

	public c_act_spisMap() {
		Environment.getExternalStorageDirectory().getPath();
	}

    @SuppressWarnings("unchecked")
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_menu);
        
        new OptionsManager(getApplicationContext());
        // When consumePlaybackCommand returns true the playback view is started on top, but this
        // activity still goes on to build its own list.
        if (OptionsManager.consumePlaybackCommand()==true) 
        {           
            Intent intent;
            Context context = getApplicationContext();
            intent = new Intent(context, c_act_odtwarzanie_widok.class);
            startActivity(intent);
        }
        mapManager = new OptionsManager(getApplicationContext());
        
        try {
			// The canonical form resolves links and relative parts; if that fails, the plain files
			// directory is used so sdCardDir is still set before the scan.
			OptionsManager.sdCardDir =  this.getFilesDir().getCanonicalFile();
		} catch (Exception e1) {
			Log.e("c_act_spisMap","Error on getting international storage file. Reason: "+e1.getLocalizedMessage());
			OptionsManager.sdCardDir =  this.getFilesDir();
		}
      
        // 1: maps found, -1: no external storage, -2: no read access, -3: no map files
        int kod = mapManager.scanMapFiles();
        // For -1, -2 and -3 a dialog is shown; any other non-1 code shows nothing. In every case
        // onCreate returns without setting an adapter, so the list stays empty.
        if (kod != 1) 
        {
    		switch (kod)
    		{
    		case -3:    			
    			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
    			builder1.setTitle("Brak plików map");
    			builder1.setMessage("Nie odnaleziono żadnej mapy");
    			builder1.setPositiveButton("OK",null);
    			builder1.show();
    			Log.e("Mapy", "Nie odnaleziono żadnej mapy");
    		break;
    		case -1:
    			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
    			builder2.setTitle("Nie znaloziono mapy");
    			builder2.setMessage("Nie wykryto w twoim urządzeniu pamięci zewnętrzej.");
    			builder2.setPositiveButton("OK",null);
    			builder2.show();
    			
    		break;
    		case -2:
    			AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
    			builder3.setTitle("Brak dostępu");
    			builder3.setMessage("Aplikacja nie była w stanie przeczytać żadnych plików z pamięci zewnętrznej.");
    			builder3.setPositiveButton("OK",null);
    			builder3.show();
    		break;
    		}
    		return;
        }
        
		String[] offlineFolders = OptionsManager.getMapNames();		
		// descs is indexed like OptionsManager.maps, and the row loop reads descs[i] for every
		// name index, so getMapNames must not return more names than maps has entries.
		Boolean[] descs = new Boolean[OptionsManager.maps.size()];
		for (int i = 0; i < OptionsManager.maps.size(); i++)
		{
			MapAlias mapAlias = (MapAlias)OptionsManager.maps.get(i);
			// The flag is true when activationKey is longer than one character or the key contains
			// "pl_mala"; for example, an empty activationKey with key "pl_mala_x" still gives
			// true.
			descs[i] = mapAlias.activationKey.length() > 1 || mapAlias.key.contains("pl_mala");
		}
		// Every label is an empty string and becomes the second text of its row.
		labels = new String[offlineFolders.length];
		for (int i = 0; i < offlineFolders.length; i++)
		{
			labels[i] = "";			
		}
				
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new Vector();
        for (int i = 0; i < offlineFolders.length; i++)
        {
            try {
				String a = offlineFolders[i];
				String b = labels[i];
				Boolean c = descs[i];
				r = new TaggedStringPair();
				r.first = a;
				r.second = b;
				r.flag = c;
			} catch (ParseException e) {
				Log.e("c_act_spisMap","Error on reading all maps. Reason: "+e.getLocalizedMessage());
			}
			items.add(r);
        }

        setListAdapter(new MapListAdapter(this, this, items, 2));
        
        ListView lv = getListView();
        // Typing on the list narrows the visible rows through the adapter's filter.
        lv.setTextFilterEnabled(true);
       
    }
    
    @Override
    public final void onListItemClick(ListView parent, View v, int position, long id) {
  	  boolean showAlert = false;
  	  try {  		  
  	    
  		  // A click is refused with a toast when maps is null, when the position is past its end,
  		  // or when anything throws. It is also refused when the clicked key equals cachedEmail
  		  // and the seconds since lastUpdateTime are strictly between 0 and timeoutMillis. For
  		  // example, lastUpdateTime 1000, now 1030 and timeoutMillis 60 give diffSecs 30, so the
  		  // toast is shown.
  		  if (OptionsManager.maps!=null && OptionsManager.maps.size()>position)
  		  {
  			  String aliasToSelect = ((MapAlias)OptionsManager.maps.get(position)).key;
  			  if (aliasToSelect.equals(OptionsManager.cachedEmail))
  			  {
  				  long timestampSeconds = System.currentTimeMillis()/1000;
  				  long diffSecs = timestampSeconds - OptionsManager.lastUpdateTime;
  				  if ( diffSecs > 0 &&  diffSecs < OptionsManager.timeoutMillis )
  				  {
  					  showAlert = true;
  				  }
  			  }
  		  }
  		  else
  		  {
  			  showAlert = true;
  		  }
  	  }
  	  catch (Throwable th) 
  	  {  		  
  		  showAlert = true;
  	  }
  	  
  	  if (showAlert == false)
  	  {
  		  // On acceptance, the map is selected in the shared state and the caller gets result 1111
  		  // with wyjdz "tak" and funkcja "zaladuj_mape".
  		  OptionsManager.selectMapAt(position);
  		  Intent intent2 = new Intent();			 			 
  		  intent2.putExtra("wyjdz", "tak");	
  		  intent2.putExtra("funkcja", "zaladuj_mape");						
  		  setResult(1111, intent2);
  		  finish();  		  			
  	  }
  	  else
  	  {
  		  Toast.makeText(getApplicationContext(), R.string.mapa_zaczekaj_na_otwarcie, Toast.LENGTH_LONG).show();
  	  }
	}

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back returns result 1111 with funkcja "nic" and no wyjdz extra, then still passes the
	    // key to the superclass.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	    	Intent intent = new Intent();		 
	    	intent.putExtra("funkcja", "nic");
	    	setResult(1111, intent);
	        this.finish();
	      }
		 return super.onKeyDown(keyCode, event);
    }    

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
   	 super.onActivityResult(requestCode, resultCode, data);
   	 // When a child started with request 1111 reports wyjdz "tak", this activity forwards that
   	 // upward with result code 1 and the child's funkcja, or "nic" if it has none. If anything
   	 // throws, for example when data is null, it still finishes with wyjdz "tak" and funkcja
   	 // "nic".
   	 switch(requestCode) {
   	        case(1111):
   	        	{
   	        		try
   	        		 {
   	        			 String text="";
   	        			 text = data.getStringExtra("wyjdz");
   	        			 if (text!=null && text.compareTo("tak")==0) 
   	        			 {	 
   	        				Intent intent = new Intent();			 			 
   		  	    			intent.putExtra("wyjdz", "tak");
   		  	    			String innerText = data.getStringExtra("funkcja");
   		  	    			
   		  	    			if (innerText!=null)
   		  	    			{
   		  	    				intent.putExtra("funkcja", innerText);
   		  	    			}
   		  	    			else
   		  	    			{
   		  	    				intent.putExtra("funkcja", "nic");   		  	    				
   		  	    			}
   		  	    			setResult(1, intent);
   		  	    		 	finish();
   	        			 }
   	        			 
   	        		 } catch (Throwable ex)
   	        		    {	        			 
   	        			  	Intent intent = new Intent();			 			 
 		  	    			intent.putExtra("wyjdz", "tak");
 		  	    			intent.putExtra("funkcja", "nic");
 		  	    			setResult(1, intent);
 		  	    		 	finish();
   	        		    }
   	        	} 
   	        	break;
   	   
   	    }
   	 } 

	@Override
	public final void onPause() {
		super.onPause();
		// GPS runs only while this screen is in the foreground.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}
}
