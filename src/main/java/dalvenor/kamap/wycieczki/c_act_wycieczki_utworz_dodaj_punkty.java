/*
 * Screen for choosing waypoint files of one format, GPX or KML, for a trip. onCreate wires the
 * format buttons, the next and cancel buttons and a checkable list that starts with GPX files.
 * onStart rebuilds the list from the current trip, and instance state is saved to and restored
 * from a scratch trip in the options manager. loadFileNames keeps full paths in pliki, and
 * createItems refills listaPraca with one item per short name at the same index, so saveState can
 * turn checked positions back into paths. GPS is stopped on pause and started again on resume.
 */
package dalvenor.kamap.wycieczki;

import app.tasks2.TouchFocusListener;

import app.waypoints.WaypointStore;

import app.clicks.ClickRouter;

import app.trail.CheckableListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import java.util.ArrayList;

import app.tasks2.PointsClickListener;
import app.tasks2.Trip;
import app.tasks2.CheckableTrip;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_wycieczki_utworz_dodaj_punkty extends j_2 implements AdapterView.OnItemClickListener
{
    public ListView lv;
    /**
     * pointCount at or below this value means the trip holds no saved format, so restoreState
     * falls back to GPX with nothing checked.
     */
    public final static int warDomyslna = 0;
    public CheckableListAdapter adapter;
    public RadioButton kml;
    public RadioButton gpx;
    /**
     * Full paths from the last loadFileNames call; entry i belongs to item i of listaPraca.
     */
    public String[] pliki;
    /**
     * One list object reused for the life of the screen; createItems clears and refills it, and
     * the same object is passed to each adapter.
     */
    public final ArrayList<CheckableTrip> listaPraca = new ArrayList<CheckableTrip>();

    public final ClickRouter listenerClick = new ClickRouter(11, this);

    @Override
    public final void onCreate( Bundle state )
    {
        super.onCreate( state );
        setContentView( R.layout.wycieczki_utworz_dodaj_punkty );

        N_2 actionBarHelper = K();
        actionBarHelper.D(true);
        actionBarHelper.E(2, 2);

        // inicjalizacja oraz urachomienie managera opcji
        new OptionsManager(getApplicationContext());
        // When consumePlaybackCommand returns true, the playback view activity is started in
        // addition to this one.
        if(OptionsManager.consumePlaybackCommand())
            startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));

        // All three setups must run here because restoreState, called from onStart, reads gpx, kml
        // and lv.
        setupRouteTypeButtons();
        setupIntentButtons();
        setupFileList();

    } // onCreate


    @Override
    public final void onStart() {
        super.onStart();
        // Each start rebuilds the items, so toggles that were not written into the current trip
        // are replaced by that trip's saved selection.
        restoreState( OptionsManager.tourManager.currentTrip );
    }

    @Override
    public final void onRestoreInstanceState( Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onStart, so the scratch trip's choice overrides the one just
        // restored from the current trip.
        restoreState( OptionsManager.tourManager.scratchTrip);
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes into the scratch trip that onRestoreInstanceState reads back.
        saveState( OptionsManager.tourManager.scratchTrip );
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        OptionsManager.navState.stopGps();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        OptionsManager.navState.startGps();
    }

    public final void restoreState( Trip trip )
    {
        try
        {
            if (trip.pointCount > warDomyslna)
            {
                String[] nazwy;
                // A value of 1 selects GPX, and any other positive value, for example 2, selects
                // KML.
                if(trip.pointCount == 1){
                    gpx.setChecked(true);
                    nazwy = loadFileNames( true);
                }
                else {
                    kml.setChecked(true);
                    nazwy = loadFileNames( false);
                }

                ArrayList<CheckableTrip> listaPlikow = createItems(nazwy);
                adapter = new CheckableListAdapter(this, listaPlikow, 1);

                lv.setAdapter(adapter);

                // Checks must be applied after createItems, because createItems replaces every
                // item with a new unchecked one.
                ustawZaznaczenia( trip);
            }
            else{
                // No saved format, so the GPX list is shown with nothing checked.
                gpx.setChecked(true);
                String[] nazwy = loadFileNames( true);
                ArrayList<CheckableTrip> listaPlikow = createItems(nazwy);
                adapter = new CheckableListAdapter(this, listaPlikow, 1);
                lv.setAdapter(adapter);
            }
        }
        catch( Throwable t )
        {
            // wyjątki są pomijane
        }
    } // restoreState


    /**
     * For example, with pliki {"/dir/a.gpx", "/dir/b.gpx"}, GPX selected and only the second item
     * checked, the trip gets pointCount 1 and waypointFiles ["/dir/b.gpx"].
     */
    public final void saveState( Trip trip ) {
        // zapisuje wybór do obiektu wycieczki
        trip.pointCount = gpx.isChecked() ? 1 : 2;
        ArrayList<String> listaNazw = new ArrayList<String>();
        int id = 0;

        try
        {
            for(CheckableTrip item : listaPraca)
            {
                if( item.checked)
                {
                    // Matches by position, so it relies on listaPraca and pliki coming from the
                    // same loadFileNames and createItems pair.
                    listaNazw.add(pliki[id]);
                }
                id++;
            }
        }
        catch( Throwable t )
        {
            // wyjątki są pomijane
        }
        // Runs even if the loop stopped partway, which keeps the names gathered up to that point.
        trip.waypointFiles = listaNazw;
    } // saveState

    public final void closeWithResult()
    {
        // Returns result code 1 with the intent built from these four strings, then closes the
        // screen.
        setResult(1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
        finish();
    } // closeWithResult

    /**
     * Each call discards the items from the previous call, and every new item starts in the state
     * its constructor gives it.
     */
    public final ArrayList<CheckableTrip> createItems( String[] names )
    {
        ArrayList<CheckableTrip> listaPraca  = this.listaPraca;
        listaPraca.clear();

        for (String name : names)
        {
            listaPraca.add(new CheckableTrip(name));
        }

        return listaPraca;
    } // createItems

    /**
     * For example, "/dir/trip.gpx" becomes "trip". A path with no dot makes lastIndexOf return -1,
     * and substring then throws.
     */
    public final String[] loadFileNames( boolean plikGPX )
    {
        WaypointStore waypointStore = OptionsManager.navState.routeListener;

        if(plikGPX)
            pliki = waypointStore.findKamapFiles("gpx");
        else
            pliki = waypointStore.findKamapFiles("kml");

        // Works on a copy so that pliki keeps the full paths that saveState stores.
        String[] names = pliki.clone();
        int i = 0;

        for(String item : names)
        {
            names[i] = item.substring(item.lastIndexOf("/") + 1, item.lastIndexOf("."));
            i++;
        }

        return names;
    } // loadFileNames

    // zaznacza na liście pliki zapisane wcześniej w danej wycieczce
    public final void ustawZaznaczenia( Trip trip)
    {
        // pointCount 0 means the trip has no saved selection.
        if(trip.pointCount == 0)
            return;

        ArrayList<String> pliki = trip.waypointFiles;
        if( pliki == null) return;

        try
        {
            for( String plik : pliki )
            {
                // Saved full paths are shortened the same way as in loadFileNames so they can be
                // compared with item names; every item with an equal name is checked, including
                // duplicates.
                plik = plik.substring( plik.lastIndexOf("/") + 1, plik.lastIndexOf("."));

                for( CheckableTrip item : listaPraca)
                    if(item.name.equals(plik))
                        item.checked = true;
            }
        }
        catch( Throwable t )
        {

        }
    }

    @Override
    public final void onItemClick( AdapterView parent, View view, int position, long id )
    {
        ArrayList<CheckableTrip> listaPraca = this.listaPraca;
        try
        {
            // Flips the item in place. An invalid position throws, and the catch below swallows
            // it.
            if (listaPraca.get(position).checked)
                listaPraca.get(position).checked = false;
            else
                listaPraca.get(position).checked = true;
        }
        catch( Throwable t )
        {
            // wyjątki są pomijane
        }
    } // onItemClick

    private void setupFileList()
    {
        // Lists GPX files first, matching the GPX button that setupRouteTypeButtons checks.
        ArrayList<CheckableTrip> listaPlikow = createItems(loadFileNames( true));
        adapter = new CheckableListAdapter(this, listaPlikow, 1);

        lv = findViewById(R.id.my_list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnTouchListener(new TouchFocusListener(1));

    }

    private void setupRouteTypeButtons()
    {
        kml = findViewById(R.id.kml);
        gpx = findViewById(R.id.gpx);

        // GPX is the default format, which saveState records as pointCount 1.
        gpx.setChecked(true);

        kml.setOnClickListener(listenerClick);
        gpx.setOnClickListener(listenerClick);
    }

    private void setupIntentButtons()
    {
        Button buttonDalej = findViewById(R.id.Button_dalej);
        buttonDalej.setOnClickListener(new PointsClickListener(this, 0));

        Button buttonAnuluj = findViewById(R.id.anuluj);
        buttonAnuluj.setOnClickListener(new PointsClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu( Menu menu )
    {
        // Napompuj pozycję "Akcja" menu dodając elementy ActionBar do paska,
        // jeżeli ten jest obecny.
        getMenuInflater().inflate( R.menu.menu_c_act_wycieczki, menu );
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected( MenuItem item )
    {
        int id = item.getItemId();

        // The action bar's up button closes the screen the same way as the back key.
        if( id == android.R.id.home )
        {
            closeWithResult();
            return true;
        }

        return super.onOptionsItemSelected( item );
    } // onOptionsItemSelected

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK :
                // Sets the same result as the up button, and the event is still passed on to the
                // superclass.
                closeWithResult();
                break;
        } // switch
        return super.onKeyDown(keyCode, event);
    } // onKeyDown

} // c_act_wycieczki_utworz_dodaj_punkty
