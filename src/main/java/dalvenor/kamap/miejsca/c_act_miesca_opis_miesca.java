package dalvenor.kamap.miejsca;

import paths.PathUtils;

import app.trail.RoutePoint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ZoomButtonsController;

import util.Logger;

import app.track.TrackPoint;
import app.track.Track;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;

import app.core2.OptionsManager;

import app.trail.TrailActionListener;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/**
 * Reads and writes the static OptionsManager state (currentTrip, navState), so the selected place
 * must be set before this activity starts.
 */
public class c_act_miesca_opis_miesca extends Activity{
	/**
	 * Taken from currentTrip.selectedPlace; when it is null the activity finishes at once and most
	 * other members are never used.
	 */
	public RoutePoint m_wybrane_miejsce;
	public String m_sciezka_do_danych;
	public WebView webView ;
	/**
	 * Stays "" until decoding succeeds; onDestroy deletes whatever file this path names.
	 */
	public String m_sciezka_do_htmla="";
	public LinearLayout m_prawa_button_lay, m_lewa_button_lay;
	public Button m_nawiguj_button;
	public ProgressDialog m_progress_dialog;
	public final Handler m_handler = new Handler();
	public static final int ZERO = 0;
	

	// Blokuje ekran w jego aktualnej orientacji
	public static void lockOrientation(c_act_miesca_opis_miesca activity) {
		int orientation = activity.getResources().getConfiguration().orientation;
		int rotation = activity.getWindowManager().getDefaultDisplay().getOrientation();
		int requested;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (rotation == 0 || rotation == 3) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				return;
			}
			requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
		} else {
			requested = rotation != 1 && rotation != 0
					? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
		activity.setRequestedOrientation(requested);
	}

	/**
	 * Leaves with result code 1 and "wyjdz"="tak" when nothing is selected; onCreate checks the
	 * same field afterwards and returns early. Any failure while decoding or loading is swallowed,
	 * which leaves the WebView empty.
	 */
	public void incializuj_widok_i_dane_miejsca() {
		m_wybrane_miejsce = OptionsManager.currentTrip.selectedPlace;
		if(m_wybrane_miejsce == null){
			setResult(ZERO+1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
			finish();
			return;
		}
		m_sciezka_do_danych = OptionsManager.currentTrip.directory;
		
		webView = (WebView) findViewById(R.id.webView1);

		try{
			m_sciezka_do_htmla = decodeToHtmlFile(m_sciezka_do_danych);
			// An empty path means decoding failed, so nothing is loaded.
			if (m_sciezka_do_htmla.length() > 0) {
				webView.loadUrl("file://"+m_sciezka_do_htmla);
			}

		}
		catch(Throwable ex){ }
	}
	
	@SuppressWarnings("unchecked")
	public void load_route(){
		try {
			OptionsManager.navState.activeRoute = new Track(getApplicationContext(),
                    "road/", "baseRoad");
			OptionsManager.navState.activeRoute.finishFileQuietly();
			Track track = OptionsManager.navState.activeRoute;
			// The header flag is set before checkHeaderNeeded so the new track is given a header.
			track.needHeader = true;
			track.checkHeaderNeeded();
			OptionsManager.navState.routeMode = false;
		    
	        // saveWaypoint runs before exporter.points is read. Each point is then appended with
	        // longitude before latitude, the order appendPoint takes.
	        m_wybrane_miejsce.saveWaypoint();
			for (TrackPoint tp : m_wybrane_miejsce.exporter.points) {
				OptionsManager.navState.activeRoute.appendPoint(tp.longitude, tp.latitude, tp.ele, tp.mapX,
						tp.mapY, tp.time);
			}
		} catch (Throwable ex) {
			Log.e("c_act_miejsca_opis_miejsca", ex.getLocalizedMessage());
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.miesca_miesce_opis);		
		// Constructed for its effect on the static state the rest of the activity reads; if a
		// playback command is pending, the playback screen is opened on top.
		new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand()) {
			startActivity(new Intent(getApplicationContext(),
					c_act_odtwarzanie_widok.class));
		}	
		
		m_prawa_button_lay = (LinearLayout) findViewById(R.id.linearLayout_button_prawa);
		m_lewa_button_lay = (LinearLayout) findViewById(R.id.linearLayout_button_lewa);
		m_nawiguj_button = (Button) findViewById(R.id.button_nawiguj);

		incializuj_widok_i_dane_miejsca();
		// incializuj_widok_i_dane_miejsca has already called finish(); skipping the rest avoids
		// using views and data that were never set.
		if (m_wybrane_miejsce == null) {
			return;
		}
		
		WebSettings set = webView.getSettings();
		set.setBuiltInZoomControls(true);
		set.setSupportZoom(true);
		// File access must be on for the page's relative image paths to load from local storage.
		set.setAllowFileAccess(true);
		
		// OBSLUGA KLIKNIECIA PRZYCISKOW
		Button button_pokaz_kamap = (Button) findViewById(R.id.button_pokaz_kamap);
		// The integer passed to each listener selects its action: 0 show on map, 1 next, 2
		// previous, 3 navigate.
		button_pokaz_kamap.setOnClickListener( new TrailActionListener(this,0) );
		
		Button button_prawa = (Button) findViewById(R.id.button_prawa);
		button_prawa.setOnClickListener( new TrailActionListener(this,1) );
		
		Button button_lewa = (Button) findViewById(R.id.button_lewa);
		button_lewa.setOnClickListener( new TrailActionListener(this,2) );
		
		m_nawiguj_button = (Button) findViewById(R.id.button_nawiguj);
		m_nawiguj_button.setOnClickListener( new TrailActionListener(this,3) );

		
		updateNavButtons();
	}


	/**
	 * Finds the selected place in currentTrip.places by equals() and hides the arrow that would
	 * step past an end. For example, with 3 places and the selection at index 2, the right arrow
	 * is hidden and the left one stays visible. If the place is not in the list, both arrows stay
	 * visible.
	 */
	public void updateNavButtons(){
	    try {
    		boolean found = false;
    		int index = -1;
    		for (int x = 0; x < ((ArrayList) OptionsManager.currentTrip.places).size(); x++) {
    			if (((ArrayList) OptionsManager.currentTrip.places).get(x).equals(m_wybrane_miejsce)) {
    				found = true;
    				index = x;
    				break;
    			}
    		}

    		if (found && index == ((ArrayList) OptionsManager.currentTrip.places).size() - 1) {
    			m_prawa_button_lay.setVisibility(View.INVISIBLE);
    		} else {
    			m_prawa_button_lay.setVisibility(View.VISIBLE);
    		}

    		if (found && index == 0) {
    			m_lewa_button_lay.setVisibility(View.INVISIBLE);
    		} else {
    			m_lewa_button_lay.setVisibility(View.VISIBLE);
    		}

    		// Navigate appears only for kind other than 0. GONE, unlike INVISIBLE, also frees its
    		// space in the layout.
    		if (!(m_wybrane_miejsce.kind == 0)) {
    			m_nawiguj_button.setVisibility(View.VISIBLE);
    		} else {
    			m_nawiguj_button.setVisibility(View.GONE);
    		}
	    } catch (Throwable ex) {
	    	Log.e("c_act_miejsca_opis_miejsca", ex.getLocalizedMessage());
	    }
	}
		
	/**
	 * Same result code as the other exits, but "funkcja"="pokaz_punkt" tells the caller to show
	 * the point.
	 */
	public void finishShowingPoint() {
	    Intent intent = Logger.buildResultIntent("wyjdz", "tak", "funkcja", "pokaz_punkt");
	    setResult(ZERO+1, intent);
	    finish();
	}
	
	/**
	 * Decodes the resolved source file into a sibling HTML file and returns its path. On any
	 * failure the error is logged, a partly written HTML file is removed and the result is "".
	 */
	public String decodeToHtmlFile( String source_kmo_path ) {
		String html_content_= "";
		String sciezka_do_htmla="";
		String zdekodowane_kmo="";
		// The description field is a path relative to the trip directory.
		String wlasciwa_sciezka_do_danych =  PathUtils.concat(source_kmo_path, m_wybrane_miejsce.description);     
		 try {
			 
			 File file = new File(wlasciwa_sciezka_do_danych);
		        byte[] xorbytes;
		        int xorordinal;
		        // The file's length is truncated to int and used as the size of both buffers, so
		        // the whole file is read in one piece.
		        final int len = (int) file.length();

		            byte[] data1 = new byte[len];
		            final byte[] bytes = new byte[len];
		            final DataInputStream dis = new DataInputStream(new FileInputStream(file));
		            dis.readFully(data1);
		            dis.close();
		            xorbytes = data1;
		            xorordinal = 0;
		            // zamiana miejscami sasiednich bajtow w kazdej parze
		            for (int j = 0; j < xorbytes.length; ++j) {
		                byte b = xorbytes[xorordinal];
		                if (j % 2 == 0) {
		                    bytes[j + 1] = b;
		                } else {
		                    bytes[j - 1] = b;
		                }
		                ++xorordinal;
		            }
		            // The swapped bytes are read as UTF-16 little-endian.
		            zdekodowane_kmo= new String(bytes,"UTF-16LE");
		            html_content_ = buildHtml(zdekodowane_kmo);
		            sciezka_do_htmla = wlasciwa_sciezka_do_danych.replace(".kmo", ".html");
		            File myFile = new File(sciezka_do_htmla);
		            // Deleting first means a stale page from an earlier run is never reused.
		            myFile.delete();
		            myFile.createNewFile();
		            FileOutputStream fOut = new FileOutputStream(myFile);
		            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
		            myOutWriter.append(html_content_);
		            myOutWriter.close();
		            fOut.close();
		          
		              
		 }
		catch (Throwable ex) {
			Log.e("c_act_miejsca_opis_miejsca", "Error creating HTML file", ex);
			// Only a file created in this call is removed; failures before the path is set leave
			// the disk untouched.
			if (sciezka_do_htmla.length() > 0) {
				new File(sciezka_do_htmla).delete();
			}
			sciezka_do_htmla = "";
		}
		
		return sciezka_do_htmla;
	}
		
	/**
	 * Funkcja buduje shtml dla wybranego podgladu miejsca.
	 * Parametry:
	 * text - surowy tekst odczytany z pliku .kmo
	 * 
	 * OUT - String będący surowym HTMLem
	 */
	@SuppressWarnings("unchecked")
	public String buildHtml(String text){
		// When building fails this returns "", and decodeToHtmlFile still writes that empty text
		// as the page.
		String ret="";
		try {
             String html_content_ ="<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-16LE\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />\n</head>\n<body bgcolor=\"#fffbf0\" >\n";
		     
	         html_content_ += "<div style=\"margin-top: 8px;margin-bottom: 0px; padding: 5px; color: #efefef; background-color:#003f6f;font-family: Calibri ;overflow:auto; text-align: center; font-size: large; \" >";
	         String nazwaMiejsca;
	         // Kind 0 is labelled as a place; every other kind is labelled as a trip.
	         if(m_wybrane_miejsce.kind == 0){
	             nazwaMiejsca = "Miejsce: ";
	         }else{
	        	 nazwaMiejsca = "Wycieczka: ";
	         }
		     html_content_ +="<b>"+nazwaMiejsca + m_wybrane_miejsce.name +"</b></div>";
		     
			String sciezka_do_zdjecia = "";
			String tekst_do_wstawienia = "";

			for (String sciezka_do_oryginalnego_zdjecia : (ArrayList<String>) m_wybrane_miejsce.waypoints) {
				// Keeps what follows the first "/", so "abc/foto/1.jpg" becomes "foto/1.jpg". A
				// string without "/" is kept whole because indexOf returns -1. The path is
				// resolved relative to the HTML file's own folder.
				sciezka_do_zdjecia = sciezka_do_oryginalnego_zdjecia.substring((sciezka_do_oryginalnego_zdjecia.indexOf("/")+1),sciezka_do_oryginalnego_zdjecia.length());
                 html_content_    += "\n<div style=\"margin_top: 5px; background-color:#ededed;font-family: Calibri ; padding-left: 5px; padding-right: 5px; padding-top:3px; padding-bottom:3px\" >";
                 html_content_    += "\n<center><img src='"+ sciezka_do_zdjecia+" 'style=\"width: auto;max-width: 100%; height: auto;\"  /></center></div>";
            }

		    
		    // For places, the category name is looked up by the place's index in
		    // currentTrip.categoryNames.
		    if(m_wybrane_miejsce.kind == 0)
		    	tekst_do_wstawienia =  "<b>Rodzaj:</b> "+OptionsManager.currentTrip.categoryNames[m_wybrane_miejsce.index];	
		    else 
		    	tekst_do_wstawienia = "";

			//  Nie jest to optymalne ale dziala
			if (!m_wybrane_miejsce.favorites.isEmpty()) {
	           // Places get favorites in parentheses, such as " (a, b)", with the last ", " cut
	           // off. Trips list them under "Rodzaj" only when there are at least two.
	           if(m_wybrane_miejsce.kind == 0){
	        	   tekst_do_wstawienia += " (";
		           for (String ulubiona : (ArrayList<String>) m_wybrane_miejsce.favorites) {
		              tekst_do_wstawienia += ulubiona + ", ";
		           }
		           tekst_do_wstawienia = tekst_do_wstawienia.substring(0, tekst_do_wstawienia.length()-2);
		           tekst_do_wstawienia += ")";
	           }else if(m_wybrane_miejsce.favorites.size()>1){
		           tekst_do_wstawienia += ("<b>Rodzaj:</b> ");
		           for (String ulubiona : (ArrayList<String>) m_wybrane_miejsce.favorites) {
			          tekst_do_wstawienia += ulubiona + ", ";
		           }
		           tekst_do_wstawienia = tekst_do_wstawienia.substring(0, tekst_do_wstawienia.length()-2);
	             }
			}
           // The distance line appears for every kind; the length line that follows appears only
           // for kind 1.
           tekst_do_wstawienia +="<br><b>Odległość:</b> "+RoutePoint.formatDistance(m_wybrane_miejsce.nearestDistance);

			if (m_wybrane_miejsce.kind == 1) {
				tekst_do_wstawienia += ("<br>");
				tekst_do_wstawienia	+= "<b>Długość:</b> " + RoutePoint.formatDistance(m_wybrane_miejsce.length);

			}

	         html_content_ += "\n<div style=\"margin-top: 5px;margin-bottom: 5px; padding: 5px; color: #222222; background-color:#fefefe;font-family: Calibri;font-size: medium; overflow:auto; border-style:solid solid solid solid; border-width: thin; border-color:#aaaaaa;\" >"+  tekst_do_wstawienia + "</div>";
		    html_content_ += "\n<div style=\"margin-top: 5px;margin-bottom: 0px; padding: 5px; color: #222222; background-color:#eeeeee;font-family: Calibri ;overflow:auto; border-style:solid; border-width: thin; border-color:#aaaaaa; text-align: center;\" ><b>Opis </b></div>";
		    // The decoded text is inserted as markup, unescaped.
		    html_content_ += "\n<div style=\"margin-top: 0px;margin-bottom: 0px; padding: 5px; color: #222222; background-color:#fefefe;font-family: Calibri ;overflow:auto; border-style:none solid solid solid; border-width: thin; border-color:#aaaaaa;\" >"+ text + "</div>";
		    
		    html_content_+="\n</body>\n</html>";
			ret = html_content_;

            }
		catch(Throwable ex){
			ret="";
		}
		
		return ret;
		
	}
	
	//Blokowanie przycisku COFNIJ
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
	    // Back first walks the WebView's own history. Only at its start does it leave, with
	    // "wyjdz"="nie", and returning true keeps the default back handling from also running.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	    		if (webView.canGoBack() == true) {
	               webView.goBack();
	            }
	    		else{
		    		setResult(ZERO+1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
		    		finish();
	    		}
	    	return true; //if true than it will not propagate the event.
	    }       
	    
	    return super.onKeyDown(keyCode, event);
	}
	
	@SuppressLint("LongLogTag")
	public void setZoomControlGone(View view) {
		{
			Field mZoomButtonsController;
			try 
			{
				mZoomButtonsController = WebView.class.getDeclaredField("mZoomButtonsController");
				mZoomButtonsController.setAccessible(true);

				ZoomButtonsController mZoomButtonsControllerIns = new ZoomButtonsController(view);
				mZoomButtonsControllerIns.getZoomControls().setVisibility(View.GONE);
				try
				{
					mZoomButtonsController.set(view, mZoomButtonsControllerIns);

				} 
				catch (IllegalArgumentException e) 
				{
					Log.e("c_act_miejsca_opis_miejsca", "Error on setting field (IllegalArgumentException). Reason: "
							+ e.getLocalizedMessage());
				}
				catch (IllegalAccessException e) 
				{
					Log.e("c_act_miejsca_opis_miejsca", "Error on setting field (IllegalAccessException). Reason: "
							+ e.getLocalizedMessage());
				}
			} 
			catch (SecurityException e) 
			{
				Log.e("c_act_miejsca_opis_miejsca", "Error on setting zoom. Reason: "	+ e.getLocalizedMessage());
			}
			catch (NoSuchFieldException e) 
			{
				Log.e("c_act_miejsca_opis_miejsca", "Error on setting zoom (NoSuchFieldException). Reason: "+ e.getLocalizedMessage());
			}
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		// GPS runs only while this screen is in the foreground; onResume starts it again.
		OptionsManager.navState.stopGps();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}
	
	@Override
	public void onDestroy() {
		// Removes the generated page so it does not outlive the screen.
		File file = new File(m_sciezka_do_htmla);
		file.delete();
		super.onDestroy();
	}
}
