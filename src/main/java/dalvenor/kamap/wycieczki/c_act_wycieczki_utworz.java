/*
 * Drives the trip-creation screen. onCreate resets OptionsManager.tourManager's scratchTrip and
 * currentTrip, wires six buttons to TripButtonListener with codes 0 to 5, registers a
 * StateReceiver and schedules a DispatchTask one second later. Child screens report back through
 * onActivityResult: photo pickers replace currentTrip.photoPaths and request 333 triggers
 * updateLoginView. isDataValid checks currentTrip and toasts the first problem it finds. GPS is
 * started in onResume and stopped in onPause, and both back and the home arrow end the screen
 * through cancelAndFinish.
 */
package dalvenor.kamap.wycieczki;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import util.Logger;

import app.core.N_2;
import app.core.j_2;
import app.core.v_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.tasks2.DispatchTask;
import app.tasks2.Trip;
import app.tasks2.TripButtonListener;
import app.tasks2.TripManager;

import receivers.StateReceiver;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.spolecznosciowe.Photo;

public class c_act_wycieczki_utworz extends j_2 {
    
	
	public String text;
	
	
	public IntentFilter wysylanie_zakonczone;
	/**
	 * cancelAndFinish does not use this; it sets result code 1 instead.
	 */
	public static final int defaultResult = Activity.RESULT_CANCELED;
	public TextView  userView, userNameView;
	public Button    loginButton;
    public c_act_wycieczki_utworz self;
    
    public c_act_wycieczki_utworz(){
    	text="";
    }
    
    public final void cancelAndFinish() {
        // Result code 1 equals Activity.RESULT_FIRST_USER, which differs from defaultResult
        // (RESULT_CANCELED, 0).
        setResult(1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
        finish();
    }
    
    /**
     * Reads only tourManager.draft, whose name and surname must be non-null because length() is
     * called on them; it runs from onResume and after request 333.
     */
    public final void updateLoginView() {
        if (OptionsManager.tourManager.draft.loggedIn) {
            loginButton.setText(R.string.wycieczki_wyloguj);
            userView.setVisibility(View.VISIBLE);
            userView.setText("Login: "+OptionsManager.tourManager.draft.login);
            
            // The name row appears when either part is non-empty; for example name "" and surname
            // "K" shows " K", with a leading space.
            if (OptionsManager.tourManager.draft.name.length()>0||OptionsManager.tourManager.draft.surname.length()>0) {
                userNameView.setVisibility(View.VISIBLE);
                userNameView.setText(OptionsManager.tourManager.draft.name+" "+OptionsManager.tourManager.draft.surname);
            } else {
            	userNameView.setVisibility(View.GONE);
            }
        } else {
        	userNameView.setVisibility(View.GONE);
            loginButton.setText(R.string.wycieczki_loguj);
            userView.setVisibility(View.GONE);
            // When logged out the text is still written, though the view stays hidden.
            userNameView.setText(OptionsManager.tourManager.draft.name+" "+OptionsManager.tourManager.draft.surname);
        }
    }
    
    /**
     * Only RESULT_OK touches the list; any other code leaves photoPaths unchanged. On OK, data
     * must carry "SelectedPhotos", since a null list would throw at iterator(). The list is
     * cleared first, so it holds the latest selection in picker order, with duplicates kept.
     */
    public static void copySelectedPhotos(int resultCode, Intent data) {
        if (resultCode==Activity.RESULT_OK) {
            ArrayList selectedPhotos = data.getParcelableArrayListExtra("SelectedPhotos");
            OptionsManager.tourManager.currentTrip.photoPaths.clear();
            for (Iterator i = selectedPhotos.iterator(); i.hasNext();) {
                // Copy selected photo paths
                Photo  photo = (Photo)i.next();
                OptionsManager.tourManager.currentTrip.photoPaths.add(photo.getAbsolutePath());
            }
        }
    }
    
    public final boolean isDataValid() {
    	
        // The checks run in order and stop at the first failure with its own toast, so an empty
        // name or description is reported before missing content.
        if (OptionsManager.tourManager.currentTrip.name.length()==0||OptionsManager.tourManager.currentTrip.description.length()==0) {
            Toast.makeText(getApplicationContext(), R.string.wycieczki_utworz_wycieczke_poprawny_nazwa, Toast.LENGTH_LONG).show();
            return false;
        }
        // Any one of file path, photo paths or waypoint files is enough; e.g. name "A",
        // description "B", no file, no photos and one waypoint file passes both checks and returns
        // true.
        if (OptionsManager.tourManager.currentTrip.filePath.length()==0&&OptionsManager.tourManager.currentTrip.photoPaths.size()==0&&OptionsManager.tourManager.currentTrip.waypointFiles.size()==0) {
            Toast.makeText(getApplicationContext(), R.string.wycieczki_utworz_wysylania_wprowadz_dane, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // Request codes 20 and 1123 share the photo path; any other request code is ignored.
        case 20:
        case 1123:
            c_act_wycieczki_utworz.copySelectedPhotos(resultCode, data);
            break;        
        case 333:
            updateLoginView();
            break;
        }
    }
    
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
        // GPS is stopped before super.onPause; this pairs with startGps in onResume.
        OptionsManager.navState.stopGps();
        super.onPause();
    }
    
    @Override
	public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.wycieczki_utworz);
        N_2 actionBar = K();
        actionBar.D(true);
        actionBar.E(2, 2);
        self = this;
        // The new instance is not kept; only static OptionsManager fields are used afterwards.
        new OptionsManager(getApplicationContext());
        // When a pending playback command is consumed, the playback screen is opened on top of
        // this one.
        if (OptionsManager.consumePlaybackCommand()) {
            Intent intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(intent);
        }
        wysylanie_zakonczone = new IntentFilter("com.toxy.SEND_END");
        {
			// From API 33 the registration goes through v_2.v; older releases call
			// registerReceiver without flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				v_2.v(this, new StateReceiver(16, this),wysylanie_zakonczone );
			} else {
				//noinspection UnspecifiedRegisterReceiverFlag
				registerReceiver(new StateReceiver(16, this),wysylanie_zakonczone);
			}
		}


        
        // Both trips are replaced on every onCreate, recreation included, so earlier content of
        // currentTrip and scratchTrip is dropped.
        OptionsManager.tourManager.scratchTrip = new Trip(new TripManager());
        OptionsManager.tourManager.currentTrip = new Trip(new TripManager());
        
        
        userNameView = (TextView)findViewById(R.id.textviewNazwaUzytkownika);
        userView     = (TextView)findViewById(R.id.textviewLogin);
        
        loginButton = (Button)findViewById(R.id.button_loguj_do_wycieczek);
        // The Code_ constant passed to each TripButtonListener is the only thing that differs
        // between the six listeners.
        loginButton.setOnClickListener(new TripButtonListener(this, Code_Logowanie));
        
        Button button = (Button)findViewById(R.id.button_wprowadz_nazwe);
        button.setOnClickListener(new TripButtonListener(this, Code_Nazwa));
        
        button = (Button)findViewById(R.id.button_dodaj_zdjecia);
        button.setOnClickListener(new TripButtonListener(this, Code_Zdjecia));
        
        button = (Button)findViewById(R.id.button_dodaj_sciezke);
        button.setOnClickListener(new TripButtonListener(this, Code_Sciezka));
        
        button = (Button)findViewById(R.id.button_dodaj_punkty);
        button.setOnClickListener(new TripButtonListener(this, Code_Punkty));
        
        button = (Button)findViewById(R.id.button_wyslij_wycieczke);
        button.setOnClickListener(new TripButtonListener(this, Code_Wysylanie));
        
        DispatchTask dispatchTask = new DispatchTask(0,this);
        // Handler() binds to the looper of the thread running onCreate, so DispatchTask(0, this)
        // runs there after 1000 ms.
        new Handler().postDelayed(dispatchTask,1000L);
        
    }
    
    
    @Override
    public final void onResume() {
        // GPS starts first, then the login row is refreshed from tourManager.draft, before
        // super.onResume.
        OptionsManager.navState.startGps();
        updateLoginView();
        super.onResume();
    }
    
    /**
     * Code for Button "Logowanie"
     */
    private static final int Code_Logowanie = 0;
    /**
     * Code for Button "Nazwa"
     */
    private static final int Code_Nazwa = 1;
    /**
     * Code for Button "Zdjecia"
     */
    private static final int Code_Zdjecia = 2;
    /**
     * Code for Button "Sciezka"
     */
    private static final int Code_Sciezka = 3;
    /**
     * Code for Button "Punkty"
     */
    private static final int Code_Punkty = 4;
    /**
     * Code for Button "Wysylanie"
     */
    private static final int Code_Wysylanie = 5;
    
   
}
