/*
 * Lets the user delete route files, reusing the open-route layout with tmpButton hidden and the
 * Open button relabelled with the delete string. The store is navState.activeRoute, and its gpx or
 * kml files, as picked by the radios, are listed. Full paths stay in filePaths and bare names go
 * to the spinner, and updateFileList rebuilds both for the currently checked type. Deletion is
 * confirmed through showDeleteDialog, whose positive button carries a ConfirmDeleteListener. Back
 * and Up leave through cancelExit, and GPS runs between onResume and onPause.
 */
package dalvenor.kamap.sciezka;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core2.OptionsManager;
import app.track.DeleteRouteClickListener;
import app.track.Track;
import app.trail.SpinnerItemListener;
import app.ui.ConfirmDeleteListener;
import app.ui.DismissListener;
import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_trasy_skasuj extends BaseActivity{

	@SuppressWarnings("unused")
	public final static int DEFAULT_FLAG = 0;
	
	public Spinner spinner;//lista plikow

	/**
	 * Each rebuild by updateFileList clears it, so a choice does not carry over to a different
	 * file type.
	 */
	public String selectedFile = null;//zawiera nazwe wybranego pliku
	public RadioButton kmlRadio,gpxRadio;//wybor typu pliku .kml lub .gpx
	public c_act_trasy_skasuj activity;

	public Track store;//służy jako wskaźnik do aktualnego sladu
	public String[] filePaths;
	/**
	 * Extension of the files currently listed, "gpx" or "kml", kept in step with filePaths.
	 */
	public String fileType;
	public final DeleteRouteClickListener clickListener;

	/**
	 * A final field must be assigned here or at its declaration, so the radio listener is built in
	 * the constructor, and it receives the activity before onCreate has set any views.
	 */
	public c_act_trasy_skasuj(){
		new Handler();
		clickListener = new DeleteRouteClickListener(this,2);
	}

	//odswiez liste plikow wybranego typu
	public void updateFileList(){
		if(gpxRadio.isChecked()){
			fileType = "gpx";
			filePaths = store.findFiles(fileType);
			
		}else{
			fileType = "kml";
			filePaths = store.findFiles(fileType);
		}
		   
		selectedFile = null;
		  
		int idx = 0;
		String[] shoftFilePaths;
		shoftFilePaths = filePaths.clone();
		for(idx = 0; idx < shoftFilePaths.length; idx++){
			shoftFilePaths[idx] = shoftFilePaths[idx].substring(
								shoftFilePaths[idx].lastIndexOf("/")+1, shoftFilePaths[idx].lastIndexOf("."));
		}
		  
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				activity,android.R.layout.simple_list_item_1, shoftFilePaths);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new SpinnerItemListener(7,this));
		
	}
	
	public void cancelExit(){
		Intent wynik = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
		setResult(Activity.RESULT_FIRST_USER,wynik);
		finish();
	}


	/**
	 * Returns true once the dialog is shown, not once anything is deleted; the answer is handled
	 * later by ConfirmDeleteListener or DismissListener. Any throwable while building or showing
	 * the dialog shows a failure toast and returns false. setCancelable(false) leaves only the two
	 * buttons to close it.
	 */
	public boolean showDeleteDialog(){
		/* Komunikaty potwierdzenia usuniecia pliku */
		boolean result = false;
		try{
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.trasa_skasuj_pytanie).setCancelable(false).setPositiveButton(
					R.string.trasa_skasuj_polecenie, new ConfirmDeleteListener(
							5,this));
			builder.setNegativeButton(R.string.anuluj, new DismissListener(9));

			AlertDialog alert = builder.create();
			alert.show();
			result = true;
		} catch(Throwable t) {
			Toast.makeText(getApplicationContext(), R.string.trasa_skasuj_niepowodzenie, Toast.LENGTH_LONG).show();
		}
		return result;
	}

	@Override
	public void onCreate(final Bundle zapisanyStanWidoku){
		super.onCreate(zapisanyStanWidoku);
		// Shares the layout of the open screen; the relabelling and hiding below adapt it for
		// deleting.
		setContentView(R.layout.sciezka_otworz);

		final ActionBarHelper actionBarHelper = getActionBarHelper();
		actionBarHelper.setDisplayHomeAsUpEnabled(true);
		actionBarHelper.setDisplayOptions(2, 2);

		activity = this;
		
		new OptionsManager(getApplicationContext());
		
		if(OptionsManager.consumePlaybackCommand()){
			Intent playback;
			playback = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(playback);
		}

		kmlRadio = (RadioButton) findViewById(R.id.kml);
		gpxRadio = (RadioButton) findViewById(R.id.gpx);
		// GPX is checked first to match the gpx listing and the fileType set below.
		gpxRadio.setChecked(true);
		kmlRadio.setOnClickListener(clickListener);
		gpxRadio.setOnClickListener(clickListener);
		
		// There is no fallback here, so navState.activeRoute must be set before this activity
		// starts.
		store=OptionsManager.navState.activeRoute;

		filePaths = store.findFiles("gpx"); //lista plikow w katalogu tras
		fileType="gpx";
		String[] shoftFilePaths;
		// Same shortening as in updateFileList: the clone keeps full paths in filePaths, so
		// spinner position i matches filePaths[i]. Each name needs a '.' after its last '/'.
		shoftFilePaths= filePaths.clone();
	
		int idx = 0;
		
		for(idx = 0; idx < shoftFilePaths.length; idx++){
			shoftFilePaths[idx] = shoftFilePaths[idx].substring(
					shoftFilePaths[idx].lastIndexOf("/")+1, shoftFilePaths[idx].lastIndexOf("."));
		}
		
		spinner = (Spinner) findViewById(R.id.spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this,android.R.layout.simple_list_item_1, shoftFilePaths);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new SpinnerItemListener(7,this));		

		
		 // hide (gone) button draft trail
		 final Button tmpButton = (Button) findViewById(R.id.button_otworz_tmp);
		 tmpButton.setVisibility(View.GONE);
		 
		 
		Button button = (Button) findViewById(R.id.otworz);
		button.setText(R.string.trasa_skasuj_polecenie);
		// Variants 0 and 1 of DeleteRouteClickListener serve the relabelled button and Cancel;
		// variant 2 is the radio listener built in the constructor.
		button.setOnClickListener(new DeleteRouteClickListener(this,0));
		button = (Button) findViewById(R.id.anuluj);
		button.setOnClickListener(new DeleteRouteClickListener(this,1));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_slady, menu);
		return true;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only Back cancels and closes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancelExit();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// zamiast zakoncz
			cancelExit();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}	
	//--------------------------------------------------------------------------
	/* Cykl zycia */
	@Override
	public void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Paired with startGps in onResume on the shared static navState.
		OptionsManager.navState.stopGps();
	}

}
