/*
 * Shows the places and trips of OptionsManager.currentTrip as checkable rows and writes the
 * checked trips back into its filteredPlaces. onCreate resets filteredPlaces from selectedPlaces,
 * calls refresh, then builds one PlaceRow per entry of places in the same order. It wires two
 * buttons through ButtonClickListener codes 0 and 1 and hides the second one when no entry has
 * kind 1. Tapping a row stores it as selectedPlace and opens the detail screen. Back copies the
 * checked rows into filteredPlaces by index and returns result 1.
 */
package dalvenor.kamap.miejsca;

import android.content.pm.ActivityInfo;
import app.trail.ButtonClickListener;
import app.trail.CheckableListAdapter;
import app.trail.PlaceRow;
import app.trail.RoutePoint;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_miesca_lista_miejsc extends Activity implements AdapterView.OnItemClickListener {
	
	public static final int DEFAULT_MODE = 0;	
	/**
	 * Rows match currentTrip.places index for index, and saveCheckedPlaces depends on that.
	 * buildRows appends without clearing, so it must run only once per instance.
	 */
	public final ArrayList rows = new ArrayList();
	
	public  ProgressDialog progressDialog;
	public  ListView placesList;
	public  Spinner categorySpinner;
	public  RadioButton tripsRadio;
	public  EditText searchField;
	public String[] names;
	public final c_act_miesca_lista_miejsc activity = this;
	public int mode = DEFAULT_MODE;		
	
	public c_act_miesca_lista_miejsc() {
		new Handler();
	}
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miejsca_lista_miejsca);

		new OptionsManager(this.getApplicationContext());
		
        if (OptionsManager.consumePlaybackCommand()==true) 
        {           
            startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class)); 
        }
        
		
		((ArrayList) OptionsManager.currentTrip.filteredPlaces).clear();
		// filteredPlaces, cleared just above, is refilled from selectedPlaces, so a trip row
		// starts checked exactly when it is in selectedPlaces.
		for (RoutePoint rp : OptionsManager.currentTrip.selectedPlaces)
		{
			((ArrayList) OptionsManager.currentTrip.filteredPlaces).add(rp);
		}
		
		// Runs after the filter reset and before buildRows reads places.
		OptionsManager.currentTrip.refresh();

		placesList = (ListView) findViewById(R.id.my_list);
	    CheckableListAdapter adapter = new CheckableListAdapter(this,buildRows(),0); 
        placesList.setAdapter(adapter);
        placesList.setOnItemClickListener(this);    
        
        Button wyszukajButton = (Button)findViewById(R.id.button_wyszukaj);
        wyszukajButton.setOnClickListener(
                new ButtonClickListener(this,0));
        Button wyswietlButton = (Button)findViewById(R.id.button_wyswietlaj);
        wyswietlButton.setOnClickListener(
        		new ButtonClickListener(this,1));        
        
        // the display button is only needed when there is at least one trip
        for (RoutePoint rp: OptionsManager.currentTrip.places)
        {
        	if (rp.kind == 1)
        	{
        		return;
        	}
        }
        // Reached only when no entry has kind 1, including when places is empty.
        wyswietlButton.setVisibility(View.GONE);
	}
	
	// Locks the screen in the orientation it currently has
	public static void lockOrientation(c_act_miesca_lista_miejsc listActivity)
	{
		int orientation = listActivity.getResources().getConfiguration().orientation;
		int rotation = listActivity.getWindowManager().getDefaultDisplay().getOrientation();
		int requested;
		// Orientation 1 is Configuration.ORIENTATION_PORTRAIT, and rotation runs from 0 to 3 in
		// quarter turns. Portrait at rotation 0 or 3 locks to portrait and any other portrait
		// rotation to 9, reverse portrait. Otherwise rotation 0 or 1 gives 0, landscape, and 2 or
		// 3 gives 8, reverse landscape; for example, landscape at rotation 3 gives 8.
		if (orientation == 1)
		{
			if (rotation == 0 || rotation == 3)
			{
				listActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				return;
			}
			requested = 9;
		}
		else
		{
			requested = rotation != 1 && rotation != 0 ? 8 : 0;
		}
		listActivity.setRequestedOrientation(requested);
	}
	
	public static void sortPlaces(int mode)
	{
		// Sorts places in place, using primaryBuffer as the Comparator for mode 0 and
		// secondaryBuffer for any other mode. Rows built afterwards follow the new order.
		if (mode == 0)
		{
        	Collections.sort((ArrayList) OptionsManager.currentTrip.places, 
        			(Comparator) OptionsManager.currentTrip.primaryBuffer);				
		}
		else
		{

        	Collections.sort((ArrayList) OptionsManager.currentTrip.places, 
        			(Comparator) OptionsManager.currentTrip.secondaryBuffer);
        	
		}
	}
	
	public final ArrayList buildRows() {
	    String n;
	    String d;
	    boolean c;
	    boolean isTripPoint;
	    PlaceRow item;
	    for (RoutePoint rp : OptionsManager.currentTrip.places)
	    {
	    	
	    	// Kind 0 is labelled as a place; any other kind is labelled as a trip and marked as a
	    	// trip row.
	    	if (rp.kind==0)
	    	{
	    		n = "Miejsce: " + rp.name;	    		
	    		isTripPoint = false;
	    	}
	    	else
	    	{
	    		n = "Wycieczka: " + rp.name;
	    		isTripPoint = true;
	    	}
	    	
	    	
	    	if (rp.kind==0)
	    	{
	    	  // The category name is looked up by rp.index. Favourites are appended only when
	    	  // there are two or more, and the final ", " is cut off by the substring. For
	    	  // example, ["a","b"] gives "Rodzaj: X (a, b)", while a single favourite adds
	    	  // nothing.
	    	  d = "Rodzaj: " + OptionsManager.currentTrip.categoryNames[rp.index];
			  ArrayList<String> favs = (ArrayList<String>) rp.favorites;
			  if (favs.size()>1)
			  {
					d +=" (";
		    		for (String fav : favs)
		    		{
		    			d+=fav+", ";
		    		}
		    		d=d.substring(0,d.length()-2);
		    		d+=")";	    			
			  }
	    	}
	    	else
	    	{
	    		// Trip rows have no category name; two or more favourites are appended without
	    		// parentheses, for example "Rodzaj: a, b".
	    		d = "Rodzaj: ";
			    ArrayList<String> favs = (ArrayList<String>) rp.favorites;
			    if (favs.size()>1)
			    {
					for (String fav : favs)
		    		{
		    			d += fav + ", ";
		    		}
		    		d=d.substring(0,d.length()-2);    			
			    }
	    	}
	    	
    			// Every row gets the nearest distance; only kind 1 adds a length line before the
    			// address.
    			d += "\nOdległość: " + RoutePoint.formatDistance(rp.nearestDistance);
		    	if (rp.kind==1)
		    	{
		    		d += "\nDługość: " + RoutePoint.formatDistance(rp.length);
		    	}  			

		    	d += "\n" + rp.address;  			
	    	// Kind 0 rows always start unchecked; other rows are checked when filteredPlaces
	    	// contains the point.
	    	if (rp.kind==0)
	    	{
	    		c = false;	    		
	    	}
	    	else
	    	{
	    		if (((ArrayList) OptionsManager.currentTrip.filteredPlaces).contains(rp))
	    		{	    		
	    			c=true;
	    		}
	    		else
	    		{
	    			c=false;
	    		}
	    		
	    	}
	    	item = new PlaceRow();
	    	item.name = n;
	    	item.checkState = c;
	    	item.description = d;
	    	item.trip = isTripPoint;
	    	rows.add(item);
		};
		return rows;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try
		{
			// Any failure, such as a position past the end of places, is swallowed and nothing
			// opens.
			OptionsManager.currentTrip.selectedPlace = (RoutePoint)((ArrayList) OptionsManager.currentTrip.places).get(position);
	        startActivityForResult(new Intent(getApplicationContext(), c_act_miesca_opis_miesca.class),1111);		 
		}
		catch (Throwable ex)
		{
		}
	}	
	
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	    	  Intent intent = new Intent();
		 		 intent.putExtra("wyjdz", "nie");
		 		 intent.putExtra("funkcja", "nic");
		 		// The checked state is saved before finishing so the caller sees the updated
		 		// filter. The result carries wyjdz "nie".
		 		saveCheckedPlaces();
		 		 setResult(1, intent);		 		
		 		 finish();
	      }
		 return super.onKeyDown(keyCode, event);
    }    
    
    public final void saveCheckedPlaces() {
		try
		{
	    	((ArrayList) OptionsManager.currentTrip.filteredPlaces).clear();
	    	PlaceRow rwm;
	    	int i = 0;
	        for (Iterator iter = rows.iterator(); iter.hasNext();)
	        {
	    		rwm = (PlaceRow) iter.next();
	    		if (rwm.checkState == true)
	    		{
	    			((ArrayList) OptionsManager.currentTrip.filteredPlaces).add((RoutePoint)((ArrayList) OptionsManager.currentTrip.places).get(i));
	    		}
	    		i++;
	        }
		}
		catch (Throwable ex)
		{
			Log.e("c_act_miejsca_lista_miejsc",ex.getLocalizedMessage());
		}		
		
	}

	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
   	 super.onActivityResult(requestCode, resultCode, data);
   	 // A child's wyjdz "tak" is forwarded upward with result code 1 and its funkcja, or "nic" if
   	 // it has none. Any throw finishes with wyjdz "tak" and funkcja "nic", without saving the
   	 // checked rows.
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
		// GPS is stopped while this screen is not in the foreground.
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}
}
