/*
 * Estimates travel times along the active route. onCreate copies the points of
 * OptionsManager.navState.activeRoute into a private Track and hands it to TrackStats. The screen
 * then shows the route length, the lap distance and the time each takes at a chosen speed. That
 * speed is the measured average from navState.speedMeter when averageRadio is checked, or
 * otherwise the value held in the static OptionsManager.zoomFactor, beside which the minus/plus
 * DistanceStepListeners sit. onStart, onResume and every radio change end in updateDisplay, and
 * onPause stops GPS and saves the radio and checkbox states to this activity's preferences.
 */
package dalvenor.kamap.sciezka;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core2.OptionsManager;
import app.track.DistanceStepListener;
import app.track.TrackPoint;
import app.track.TrackStats;
import app.track.Track;
import app.trail.CheckChangeListener;
import util.Logger;

import java.text.DecimalFormat;
import java.util.Iterator;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_trasy_komputer extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

	@SuppressWarnings("unused")
	public final static int DEFAULT_FLAG = 0;
	public TextView speedText,lengthText,offsetText,offsetTimeText,durationText;
	public RadioButton averageRadio;
	public RadioButton setRadio;
	public CheckBox reverseCheck;
	public Button minusButton,plusButton;
	public TrackStats stats = null;
	public Track store;

	
	/**
	 * INVISIBLE rather than GONE keeps the buttons' space in the layout, so the row does not shift
	 * when the speed source changes.
	 */
	public void setButtonsVisible(boolean enable){
		if(enable){//Odswiezenie w zaleznosci od tego co wybral uzytkownik
			plusButton.setVisibility(View.VISIBLE);
			minusButton.setVisibility(View.VISIBLE);
		}else{
			plusButton.setVisibility(View.INVISIBLE);
			minusButton.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Recomputes every figure from stats and the chosen speed. When averageRadio is checked, the
	 * measured average is written into the static OptionsManager.zoomFactor, replacing the set
	 * speed for every later reader.
	 */
	public void updateDisplay(){
		//Srednia dostepna tylko gdy jest zmierzona
		if(!OptionsManager.navState.averageSpeedAvailable){
			averageRadio.setEnabled(false);
			setRadio.setChecked(true);
		}else{
			averageRadio.setEnabled(true);
		}
		
		if(averageRadio.isChecked()){//Odswiezenie w zaleznosci od tego co wybral uzytkownik
			speedText.setVisibility(View.VISIBLE);
			setButtonsVisible(false);
			speedText.setText(String.format("%.1f", OptionsManager.navState.speedMeter.averageSpeed()));
		}else{
			setButtonsVisible(true);
			speedText.setText(String.format("%.1f", OptionsManager.zoomFactor));
		}

		// TrackStats distances are divided by 1000 and shown with three decimals; for example
		// 12500 becomes "12.500".
		stats.updateStats();
		double totalDistance = stats.totalDistance / 1000.0;
		lengthText.setText(String.format("%.3f",totalDistance));
		double offsetDistance = stats.lapDistance / 1000.0;
		offsetText.setText(String.format("%.3f",offsetDistance));


		if(averageRadio.isChecked()){
			OptionsManager.zoomFactor = OptionsManager.navState.speedMeter.averageSpeed();
		}
		
		// Guards the divisions below. A speed under 0.001, zero included, is replaced by 0.1 and
		// stored back, so a length of 12.5 then takes 125 hours and shows as "125:00".
		if(OptionsManager.zoomFactor<0.001){
			OptionsManager.zoomFactor = 0.1;
		}
		double totalTime = totalDistance / OptionsManager.zoomFactor;
		// Times above 9999 hours are dropped to 0 and display as "0:00".
		if(totalTime>9999)
			totalTime = 0;
		double offsetTime = offsetDistance / OptionsManager.zoomFactor;
		if(offsetTime>9999)
			offsetTime = 0;
		
		DecimalFormat  myFormatter = new DecimalFormat("00");
		// Hours are converted to whole seconds, then split into hours and minutes, with leftover
		// seconds truncated. Example: 12.5 at 5.0 gives 2.5 hours, t = 9000, h = 2, t = 1800 and m
		// = 30, shown as "2:30" with the minutes padded to two digits.
		int t = (int) (totalTime * 3600);
		int h = t / 3600;
		if(h>0)
			t = t - (3600*h);
		int m = t / 60;
		String totalT = Integer.toString(h) + ":" + myFormatter.format(m);
		durationText.setText(totalT);
		
		int p = (int) (offsetTime * 3600);
		h = p / 3600;
		if(h>0)
			p = p - (3600*h);
		int k = p / 60;
		String offsetT = Integer.toString(h) + ":" + myFormatter.format(k);
		offsetTimeText.setText(offsetT);

	}


	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_slady, menu);
		return true;
	}

	
	/**
	 * Adds 0.001 and truncates to one decimal; positive values pass the branches unchanged and
	 * negatives become 0. Example: 2.3999 gives 24 tenths, returned as 2.4, and -1.0 gives 0.0.
	 */
	public static double rnd(double r){
		int v = (int) ((r + 0.001) * 10.0);
		if(v<=0)
			v=0;
		else if(v>0 && v<=100)
			v=v*10/10;
		else if(v>10 && v<=50)
			v=(int) (double) v;
		return v/10.0;
	}
	
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trasa_komputer);

		final ActionBarHelper actionBarHelper = getActionBarHelper();
		actionBarHelper.setDisplayHomeAsUpEnabled(true);
		actionBarHelper.setDisplayOptions(2, 2);

		new OptionsManager(getApplicationContext());
		
		if(OptionsManager.consumePlaybackCommand()){
			Intent playback;
			playback = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(playback);
		}

        // The list is new, so reversing it leaves navState.activeRoute's order untouched. The point
        // objects themselves are shared.
        store = new Track(getApplicationContext(),"road/","eee");
        // activeRoute must be set before this screen starts; unlike the open screen, there is no
        // fallback Track here.
        Iterator<TrackPoint> pointIt = OptionsManager.navState.activeRoute.points.iterator();
        while(pointIt.hasNext()){
        	store.points.add(pointIt.next());
        }
        store.reversePoints();
        
        stats  = new TrackStats(getApplicationContext(),store);
        
        minusButton = (Button)findViewById(R.id.Button_minus);
        minusButton.setOnClickListener(new DistanceStepListener(this, 0));
        plusButton = (Button)findViewById(R.id.Button_plus);
        plusButton.setOnClickListener(new DistanceStepListener(this, 1));
        
        averageRadio = (RadioButton)findViewById(R.id.radio_srednia);
        setRadio = (RadioButton)findViewById(R.id.radio_zadana);
        ((RadioGroup) findViewById(R.id.radioGroup2)).setOnCheckedChangeListener(this);
        
        reverseCheck = (CheckBox)findViewById(R.id.odwroc_trase);
        reverseCheck.setChecked(OptionsManager.navState.reverseRoute);
        // With navState.reverseRoute set, the copy is reversed a second time, undoing the reversal
        // above, and the checkbox starts from the same flag.
        if(OptionsManager.navState.reverseRoute){
        	store.reversePoints();
        }
        reverseCheck.setOnCheckedChangeListener(new CheckChangeListener(
        		1, this));
        
        speedText = (TextView)findViewById(R.id.text_pr_srednia2);

        lengthText = (TextView)findViewById(R.id.text_dl_trasy);

        offsetText = (TextView)findViewById(R.id.text_poz_odleglosc);

        durationText = (TextView)findViewById(R.id.text_czas_trasy);

        offsetTimeText = (TextView)findViewById(R.id.text_poz_czas);

        speedText = (TextView) findViewById(R.id.text_pr_srednia2);
    }
    
    /* Odczyt domyslnych wartosci pol UI */
	@Override
	public void onStart() {
		super.onStart();
		
		// Unlike updateDisplay, this also selects the average whenever one is available, so each
		// start prefers the measured speed over the set one.
		if(!OptionsManager.navState.averageSpeedAvailable){
			averageRadio.setEnabled(false);
			setRadio.setChecked(true);
		}else{
			averageRadio.setEnabled(true);
			
			averageRadio.setChecked(true);
			setRadio.setChecked(false);
		}
		updateDisplay();
		
	}

	//--------------------------------------------------------------------------
	/* Cykl zycia */
	@Override
	public void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
		
		updateDisplay();
		
	}

	//--------------------------------------------------------------------------
	@Override
	public void onPause() {
		super.onPause();

		OptionsManager.navState.stopGps();
		
		/* Stan przyciskow wyboru i odwrocenia trasy */
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("r1_checked", averageRadio.isChecked());
		editor.putBoolean("r2_checked", setRadio.isChecked());
		editor.putBoolean("cb_checked", reverseCheck.isChecked());
		editor.commit();
		
	}


	/* Klawisze */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back ends the activity with the "tak" result.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent wynik = Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic");
			setResult(Activity.RESULT_FIRST_USER,wynik);
			finish();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// w miejsce zakoncz
		    Intent wynik = Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic");
			setResult(Activity.RESULT_FIRST_USER,wynik);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only toggles the buttons here; updateDisplay then fills the speed text and, for the
		// average, writes it into zoomFactor.
		if(checkedId==R.id.radio_srednia){
			speedText.setVisibility(View.VISIBLE);
			setButtonsVisible(false);
		}else{	
			setButtonsVisible(true);
		}
		updateDisplay();
		
	}    
 
  }
