/*
 * Edits the name, description, difficulty, activity type and tags of
 * OptionsManager.tourManager.scratchTrip. showTrip copies a Trip into the widgets and collectTrip
 * copies the widgets back. onSaveInstanceState and onRestoreInstanceState use this pair, so
 * scratchTrip carries the form across recreation. The four type buttons decide which tourManager
 * string array refreshPointAdapter loads into the shared list al, whose CheckableTrip items back
 * the ListView and are toggled by onItemClick. OK and cancel go to TripSaveClickListener with
 * Code_ok and Code_anuluj.
 */
package dalvenor.kamap.wycieczki;

import app.trail.CheckableListAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.tasks2.CheckableTrip;
import app.tasks2.ChoiceClickListener;
import app.tasks2.Trip;
import app.tasks2.TouchFocusListener;
import app.tasks2.TripSaveClickListener;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_wycieczki_utworz_dodaj_opis extends j_2 implements AdapterView.OnItemClickListener {
    
	public EditText        nazwa,     opis;
	public RadioButton     rb_piesza,    rb_rowerowa,    rb_narciarska,    rb_inna;

	/**
	 * onCreate fills indices 0 to 2, the only ones that showTrip and collectTrip read.
	 */
	public final RadioButton[] rb_trudnosc = new RadioButton[5];

	/**
	 * Every adapter is built over this one list. loadItems clears and refills it, so ListView
	 * positions index it directly and earlier checks are lost on each reload.
	 */
	public final ArrayList al =  new ArrayList();
	public ListView        lv;

	public c_act_wycieczki_utworz_dodaj_opis(){
		new ArrayList();
	}
    
    /**
     * Builds one new unchecked CheckableTrip per string, in array order, and returns al itself
     * rather than a copy.
     */
    public final ArrayList loadItems(String[] strings) {
        al.clear();
        for (String string : strings) {
            al.add(new CheckableTrip(string));
        }
        return al;
    }
    
    /**
     * trip.difficulty must be non-null, since equals is called on it; a value matching none of the
     * three strings leaves the difficulty buttons as they were.
     */
    public final void showTrip(Trip trip) {
        nazwa.setText(trip.name);
        opis.setText(trip.description);
        if (trip.difficulty.equals("\u0142atwa")) {
            rb_trudnosc[0].setChecked(true);
        }
        if (trip.difficulty.equals("\u015brednia")) {
            rb_trudnosc[1].setChecked(true);
        }
        if (trip.difficulty.equals("trudna")) {
            rb_trudnosc[2].setChecked(true);
        }
        // trip.type is taken from whichever type button is checked only when the trip has no
        // type of its own.
        if (trip.type == null && rb_piesza.isChecked()) {
            trip.type = OptionsManager.tourManager.activityTypes[0];
        }
        if (trip.type == null && rb_rowerowa.isChecked()) {
            trip.type = OptionsManager.tourManager.activityTypes[1];
        }
        if (trip.type == null && rb_narciarska.isChecked()) {
            trip.type = OptionsManager.tourManager.activityTypes[2];
        }
        if (trip.type == null && rb_inna.isChecked()) {
            trip.type = OptionsManager.tourManager.activityTypes[3];
        }
        // If trip.type was null and no type button is checked, it is still null here and this call
        // throws. A type matching none of the four leaves the buttons and the list untouched.
        if (trip.type.equals(OptionsManager.tourManager.activityTypes[0])) {
            rb_piesza.setChecked(true);
            rb_rowerowa.setChecked(false);
            rb_narciarska.setChecked(false);
            rb_inna.setChecked(false);
            // refreshPointAdapter refills al with fresh unchecked items, so it must run before the
            // tag loop below; run afterwards, it would wipe the restored checks.
            refreshPointAdapter();
        } else  {
            if (trip.type.equals(OptionsManager.tourManager.activityTypes[1])) {
                rb_piesza.setChecked(false);
                rb_rowerowa.setChecked(true);
                rb_narciarska.setChecked(false);
                rb_inna.setChecked(false);
                refreshPointAdapter();
            } else  {
                if (trip.type.equals(OptionsManager.tourManager.activityTypes[2])) {
                    rb_piesza.setChecked(false);
                    rb_rowerowa.setChecked(false);
                    rb_narciarska.setChecked(true);
                    rb_inna.setChecked(false);
                    refreshPointAdapter();
                } else  {
                    if (trip.type.equals(OptionsManager.tourManager.activityTypes[3])) {
                        rb_piesza.setChecked(false);
                        rb_rowerowa.setChecked(false);
                        rb_narciarska.setChecked(false);
                        rb_inna.setChecked(true);
                        refreshPointAdapter();
                    }
                }
            }
        }
        ArrayList ti = new ArrayList();
        try {
            // Each tag checks every item with the same name, and tags missing from the current
            // list are ignored. A failure such as null tags is swallowed, leaving the remaining
            // items unchecked.
            for (Iterator i = trip.tags.iterator(); i.hasNext();) {
                String        tag                = (String)i.next();
                for (Iterator i2 = al.iterator(); i2.hasNext();) {
                    CheckableTrip item = (CheckableTrip)i2.next();
                    if (item.name.equals(tag)) {
                        item.checked = true;
                    }
                }
            }
        }
        catch (Throwable t) {}
    }


	/**
	 * The index given to each listener matches the activityTypes slot shown on its button.
	 */
	public final ChoiceClickListener piesza_click_listener	    = new ChoiceClickListener(this, 0);
	public final ChoiceClickListener rowerowa_click_listener   = new ChoiceClickListener(this, 1);
	public final ChoiceClickListener narciarska_click_listener = new ChoiceClickListener(this, 2);
	public final ChoiceClickListener inna_click_listener	    = new ChoiceClickListener(this, 3);

        public static final int defaultResult = Activity.RESULT_CANCELED ;
        
        public final void cancelAndFinish() {
            // Same result as on the creation screen: code 1 with the intent from
            // Logger.buildResultIntent.
            setResult(1,Logger.buildResultIntent("wyjdz","nie","funkcja","nic"));
            finish();
    }
        
        /**
         * Buttons are tested in order, so the first checked one picks the array; e.g. rb_rowerowa
         * loads tripTypes. With none checked it returns and the old adapter stays. Changing type
         * clears every tag check, because al is refilled.
         */
        public final void refreshPointAdapter() {
            CheckableListAdapter cla = null;
            
            if (rb_piesza.isChecked()) {
                cla = new CheckableListAdapter(this, loadItems(OptionsManager.tourManager.routeTypes),1);
            } else  {
                if (rb_rowerowa.isChecked()) {
                    cla = new CheckableListAdapter(this, loadItems(OptionsManager.tourManager.tripTypes),1);
                } else  {
                    if (rb_narciarska.isChecked()) {
                        cla = new CheckableListAdapter(this, loadItems(OptionsManager.tourManager.winterTypes),1);
                    } else  {
                        if (rb_inna.isChecked()) {
                            cla = new CheckableListAdapter(this, loadItems(OptionsManager.tourManager.transportTypes),1);
                        } else {
                            return; // No type selected
                        }
                    }
                }
            }

            lv.setAdapter(cla);
        }
        
       
        @Override
        public final void onCreate(Bundle state) {
            super.onCreate(state);
            setContentView(R.layout.wycieczki_utworz_dodaj_opis);
            N_2 actionBar = K();
            actionBar.D(true);
            actionBar.E(2, 2);            
            new OptionsManager(getApplicationContext());
            if (OptionsManager.consumePlaybackCommand()) {
                Intent intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
                startActivity(intent);
            }
            nazwa = (EditText)findViewById(R.id.EditText_nazwa);
            opis = (EditText)findViewById(R.id.EditText_opis);
            rb_piesza = (RadioButton)findViewById(R.id.rbpiesza);
            rb_rowerowa = (RadioButton)findViewById(R.id.rbrowerowa);
            rb_narciarska = (RadioButton)findViewById(R.id.rbnarciarska);
            rb_inna = (RadioButton)findViewById(R.id.rbinna);
            // rb_piesza and rb_trudnosc[0] are checked before showTrip runs, so a scratchTrip with
            // no type takes activityTypes[0].
            rb_piesza.setChecked(true);
            rb_piesza.setOnClickListener(piesza_click_listener);
            rb_rowerowa.setOnClickListener(rowerowa_click_listener);
            rb_narciarska.setOnClickListener(narciarska_click_listener);
            rb_inna.setOnClickListener(inna_click_listener);
            // The labels come from activityTypes, the same strings that collectTrip stores in
            // trip.type and showTrip compares against.
            rb_piesza.setText(OptionsManager.tourManager.activityTypes[0]);
            rb_rowerowa.setText(OptionsManager.tourManager.activityTypes[1]);
            rb_narciarska.setText(OptionsManager.tourManager.activityTypes[2]);
            rb_inna.setText(OptionsManager.tourManager.activityTypes[3]);
            rb_trudnosc[0] = (RadioButton)findViewById(R.id.rb1);
            rb_trudnosc[1] = (RadioButton)findViewById(R.id.rb2);
            rb_trudnosc[2] = (RadioButton)findViewById(R.id.rb3);
            rb_trudnosc[0].setChecked(true);
            lv = (ListView)findViewById(R.id.my_list);
            CheckableListAdapter cla = null;

            // Starts on routeTypes to match rb_piesza being checked; showTrip may replace this
            // adapter.
            cla = new CheckableListAdapter(this, loadItems(OptionsManager.tourManager.routeTypes),1);

            lv.setAdapter(cla);
            lv.setOnItemClickListener(this);
            TouchFocusListener touchListener = new TouchFocusListener(0);
            lv.setOnTouchListener(touchListener);
            Button button = (Button)findViewById(R.id.Button_ok);
            button.setOnClickListener(new TripSaveClickListener(this, Code_ok));
            button = (Button)findViewById(R.id.Button_anuluj);
            button.setOnClickListener(new TripSaveClickListener(this, Code_anuluj));
            // Runs last because showTrip reads and writes every widget found above.
            showTrip(OptionsManager.tourManager.scratchTrip);
        }
        
        @Override
        public final void onItemClick(AdapterView adapterView, View view, int position, long row) {
            try {
                ((CheckableTrip)al.get(position)).checked = ((CheckableTrip)al.get(position)).checked?false:true;
            }
            catch (Throwable t) {}
        }
        
        /**
         * Name and description are always overwritten, but difficulty and type only when a button
         * is checked; otherwise the trip keeps its old value. Tags are replaced by a new list of
         * checked item names in al order, e.g. A checked, B, C checked gives [A, C].
         */
        public final void collectTrip(Trip trip) {
            trip.name = nazwa.getText().toString();
            trip.description = opis.getText().toString();
            if (rb_trudnosc[0].isChecked()) {
                trip.difficulty = "\u0142atwa";
            }
            if (rb_trudnosc[1].isChecked()) {
                trip.difficulty = "\u015brednia";
            }
            if (rb_trudnosc[2].isChecked()) {
                trip.difficulty = "trudna";
            }
            if (rb_piesza.isChecked()) {
                trip.type = OptionsManager.tourManager.activityTypes[0];
            }
            if (rb_rowerowa.isChecked()) {
                trip.type = OptionsManager.tourManager.activityTypes[1];
            }
            if (rb_narciarska.isChecked()) {
                trip.type = OptionsManager.tourManager.activityTypes[2];
            }
            if (rb_inna.isChecked()) {
                trip.type = OptionsManager.tourManager.activityTypes[3];
            }
            ArrayList ti = new ArrayList();
            try {
                for (Iterator i = al.iterator(); i.hasNext();) {
                    CheckableTrip item = (CheckableTrip)i.next();
                    if (item.checked) {
                        ti.add(item.name);
                    }
                }
            }
            catch (Throwable t) {}
            trip.tags = ti;
        }
        

        @Override
        public final void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // The form is written into scratchTrip rather than into outState;
            // onRestoreInstanceState reads it back from there.
            collectTrip(OptionsManager.tourManager.scratchTrip);
        }
        
        @Override
        public final void onRestoreInstanceState(Bundle savedInstanceState) {
            super.onRestoreInstanceState(savedInstanceState);
            // Runs after onCreate has already shown scratchTrip. It applies scratchTrip again over
            // whatever view state super just restored.
            showTrip(OptionsManager.tourManager.scratchTrip);
        }
        
       
        @Override
        public final void onResume() {
            // Resume only starts GPS here, with no login refresh; this pairs with stopGps in
            // onPause.
            OptionsManager.navState.startGps();
            super.onResume();
        }
        
        /**
         * Passed to TripSaveClickListener so the OK and cancel listeners can be told apart.
         */
        private static final int Code_ok = 0;
        private static final int Code_anuluj = 1;
        
      @Override
      public final boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.menu_c_act_wycieczki, menu);
            return true;
        }
        
        @Override
        public final boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode==KeyEvent.KEYCODE_BACK) {
                // The back key event still reaches super after cancelAndFinish.
                cancelAndFinish();
            }
            return super.onKeyDown(keyCode, event);
        }
        
        @Override
        public final boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
            case android.R.id.home:
                cancelAndFinish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        
        @Override
        public final void onPause() {
            OptionsManager.navState.stopGps();
            super.onPause();
        }
    
}
