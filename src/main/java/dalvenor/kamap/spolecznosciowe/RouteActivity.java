/*
 * Lets the user pick a route, trail or waypoint file in GPX or KML format and returns the chosen
 * path and its type to the calling activity. Two radio groups choose the category and the format.
 * Any change calls updateRouteList, which asks the matching store for files, rebuilds the spinner
 * and resets selectedRoute to the first file. The spinner callback then keeps selectedRoute in
 * step with routeFiles, and the select button sends both values back with RESULT_OK.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import android.app.ActionBar;
import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;
import app.track.Track;
import app.waypoints.WaypointStore;
import dalvenor.kamap.R;

public class RouteActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener
{
    public RadioButton kmlRadio;                   
    public RadioButton gpxRadio;
    
    public RadioButton routesRadio;
    public RadioButton trailsRadio;
    public RadioButton pointsRadio;                
    
    public Spinner routeSpinner;
    public ArrayAdapter routeAdapter;
    public String [] routeFiles;
    
    public String selectedRoute;
    public int selectedType;
    
    /**
     * The category radios map to selectedType 0 for routes, 1 for trails and 2 for points. The
     * extension is "gpx" when gpxRadio is checked and "kml" otherwise.
     */
    public void updateRouteList() 
    {
        String[] files = null;
        String searchExt = "";

        if (routesRadio.isChecked())
        {
            selectedType = 0;
            Track store = OptionsManager.navState.activeRoute;
            if (!gpxRadio.isChecked())
                searchExt = "kml";
            else
                searchExt = "gpx";
            
            files = store.findFiles(searchExt);
        }
        else if (trailsRadio.isChecked())
        {
            selectedType = 1;
            Track store = OptionsManager.navState.route;
            if (!gpxRadio.isChecked())
                searchExt = "kml";
            else
                searchExt = "gpx";

            files = store.findFiles(searchExt);
        }
        else if (pointsRadio.isChecked())
        {
            selectedType = 2;
            WaypointStore store = OptionsManager.navState.routeListener;
            if (!gpxRadio.isChecked())
                searchExt = "kml";
            else
                searchExt = "gpx";

            files = store.findKamapFiles(searchExt);
        }
       
        routeFiles = files;
        // An empty list leaves selectedRoute null, and the select button then returns that null.
        selectedRoute = files.length > 0 ? files[0] : null;
        String [] filenames = new String [files.length];
        for (int i = 0; i < files.length; i++)
            filenames[i] = files[i].substring(files[i].lastIndexOf("/") + 1,files[i].lastIndexOf("."));                  
        
        // A new adapter replaces the old one each time, so spinner positions match routeFiles
        // indexes one for one, which onItemSelected relies on.
        routeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, filenames);
        routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        routeSpinner.setAdapter(routeAdapter);
    }

    @Override
    public void onClick(View arg0) 
    {
    	if(arg0.getId() == R.id.selectButton)
    	{
    		Intent returnIntent = new Intent();
            returnIntent.putExtra("SelectedRoute",selectedRoute);
            returnIntent.putExtra("SelectedType",selectedType);
    		setResult(Activity.RESULT_OK,returnIntent);
    		finish();
    	}
    }

    @Override
    public void onCreate(Bundle arg0) 
    {
        super.onCreate(arg0);
        setContentView(R.layout.route_activity);    
        
        ActionBarHelper bab = getSupportActionBar();
		// Both calls pass 0 as the value, which clears the home-as-up and show-home options.
		bab.setDisplayOptions(0, ActionBar.DISPLAY_HOME_AS_UP);
		bab.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME);
        
        kmlRadio = (RadioButton)findViewById(R.id.kml);
        gpxRadio = (RadioButton)findViewById(R.id.gpx);
        
        routesRadio = (RadioButton)findViewById(R.id.rbtrasy);
        trailsRadio = (RadioButton)findViewById(R.id.rbsciezki);
        pointsRadio = (RadioButton)findViewById(R.id.rbpunkty);
        
        // The default selections are made before the listeners are attached. This keeps them from
        // calling updateRouteList while routeSpinner is still unassigned.
        gpxRadio.setChecked(true);
        kmlRadio.setOnCheckedChangeListener(this);
        gpxRadio.setOnCheckedChangeListener(this);
        
        routesRadio.setChecked(true);
        routesRadio.setOnCheckedChangeListener(this);
        trailsRadio.setOnCheckedChangeListener(this);
        pointsRadio.setOnCheckedChangeListener(this);
        
        routeSpinner = (Spinner)findViewById(R.id.routeSpinner);
        routeSpinner.setOnItemSelectedListener(this);      
        
        updateRouteList();
        
        View selectButton = findViewById(R.id.selectButton);
        selectButton.setOnClickListener(this); 
        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	if(item.getItemId() == android.R.id.home){
    		finish();
    		return true;
    	}
    	return super.onOptionsItemSelected(item);
    }    
    
    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) 
    {
        // In a radio group, both the button being unchecked and the one being checked report here.
        // One switch therefore rebuilds the list twice, ending in the same state.
        updateRouteList();
    }

    @Override
    public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) 
    {
        // selectedRoute follows the spinner's current item.
        selectedRoute = routeFiles[arg2];
    }

    @Override
    public void onNothingSelected(AdapterView arg0) 
    {
        
    }    
}
