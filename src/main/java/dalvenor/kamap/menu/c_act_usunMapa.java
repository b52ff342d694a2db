/*
 * Lists the scanned map files so the user can delete one, guarding the default map and the map in
 * use. Setup follows the map picker: it may launch the playback view, scans maps, and on failure
 * shows a dialog and leaves the list empty. Otherwise it builds DeleteItem rows for a
 * MapListAdapter. A click on the default map shows a toast and finishes, asking the caller to load
 * a map. A click on the current map only shows a toast. Any other click opens a confirmation
 * dialog whose delete button goes to a ConfirmDeleteListener built with this activity.
 */
package dalvenor.kamap.menu;

import app.maplist.MapListAdapter;

import app.ui.DismissListener;
import app.ui.ConfirmDeleteListener;
import app.ui.DeleteItem;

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

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_usunMapa extends ListActivity {

	/**
	 * Action code passed to the ConfirmDeleteListener for the delete button.
	 */
	public static final int DEFAULT_ACTION = 0;
	
	/**
	 * Position of the map shown in the confirmation dialog; it is set just before the dialog
	 * appears and is left as it is if the dialog is cancelled.
	 */
	public int selectedIndex;
	public OptionsManager mapManager;

	public String[] labels;
    public LayoutInflater inflater;
    public Vector items;
	public DeleteItem r;

	public c_act_usunMapa() {
		Environment.getExternalStorageDirectory().getPath();
	}

    @SuppressWarnings("unchecked")
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_menu);
        
        new OptionsManager(getApplicationContext());
        // When consumePlaybackCommand returns true the playback view is started, and this activity
        // still builds its list.
        if (OptionsManager.consumePlaybackCommand()==true) 
        {           
            Intent intent;
            Context context = getApplicationContext();
            intent = new Intent(context, c_act_odtwarzanie_widok.class);
            startActivity(intent);
        }
        mapManager = new OptionsManager(getApplicationContext());
        
        // 1: maps found, -1: no external storage, -2: no read access, -3: no map files
        int kod = mapManager.scanMapFiles();
        // The same scan codes as the map picker apply; on any code other than 1, onCreate returns
        // before setting an adapter.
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
    			builder2.setTitle("Nie znaloziono śladu");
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
        
		String[] offlineFolders = mapManager.getMapNames();		
		
		// Every detail text is an empty string.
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
				// Each row takes the map name as its title and an empty detail.
				r = new DeleteItem();
				r.title = a;
				r.detail = b;
			} catch (ParseException e) {
				Log.e("c_act_usunMapa","Error on reading all maps. Reason: "+e.getLocalizedMessage());
			}
			items.add(r);
        }

        setListAdapter(new MapListAdapter(this, this, items, 3));
        
        ListView lv = getListView();
        lv.setTextFilterEnabled(true);
       
    }
    
    @Override
    public final void onListItemClick(ListView parent, View v, int position, long id) {
		// The list position indexes OptionsManager.maps directly, so the rows must keep the order
		// of maps.
		String aliasToDel = ((MapAlias)OptionsManager.maps.get(position)).key;
		// The default map is checked before the current one, so a map that is both only takes the
		// default branch. That branch also finishes with result 1111 asking the caller to load a
		// map.
		if (OptionsManager.defaultMap.key.equals(aliasToDel))
		{			
    		Toast.makeText(getApplicationContext(), R.string.mapa_skasuj_usun_podstawowa, Toast.LENGTH_LONG).show();
    		Intent intent2 = new Intent();			 			 
  			intent2.putExtra("wyjdz", "tak");	
  			intent2.putExtra("funkcja", "zaladuj_mape");						
  			setResult(1111, intent2);
  			finish();
		}
		else if (OptionsManager.currentMap.key.equals(aliasToDel))
		{
    		Toast.makeText(getApplicationContext(), R.string.mapa_skasuj_usun_uzywana, Toast.LENGTH_LONG).show();
		}
		else
		{ 
		 // Stored before the dialog is built so that both the message and the later confirmation
		 // refer to the same entry.
		 selectedIndex = position;
		 ConfirmDeleteListener listener1 = new ConfirmDeleteListener(DEFAULT_ACTION,this);
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 // The message is the confirmation string followed directly by the map's name and "?".
		 // Because the dialog cannot be cancelled, the user must press one of its two buttons.
		 builder.setMessage(getString(R.string.map_delete_confirmation)+
				 ((MapAlias)OptionsManager.maps.get(selectedIndex)).name +"?")
		       .setCancelable(false)
		       .setPositiveButton(R.string.mapa_skasuj_buton, listener1);
		       
		       builder.setNegativeButton(R.string.anuluj, new DismissListener(4));
		 AlertDialog alert = builder.create();
		 alert.show(); 
	   }
	}

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back returns result 1111 with funkcja "nic" and no wyjdz extra, then still passes the
	    // key on.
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
   	 switch(requestCode) {
   	        // A child's wyjdz "tak" is forwarded upward with result code 1 and its funkcja, or
   	        // "nic" if it has none. Any throw, such as from null data, finishes with wyjdz "tak"
   	        // and funkcja "nic".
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
		// GPS is tied to this screen being visible.
		OptionsManager.navState.stopGps();
	}

    @Override
	public final void onResume() {
		super.onResume();		
		OptionsManager.navState.startGps();
	}
}
