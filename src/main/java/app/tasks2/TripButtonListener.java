/*
 * Dispatches a click on a button of a c_act_wycieczki_utworz activity by the clickId given at
 * construction, reading and writing the shared state in OptionsManager.tourManager. Id 0 toggles
 * the login state, and ids 1 to 4 open a screen for a result. Results come back to the activity
 * under request code 1123, or 20 for the gallery. Any other id runs the send flow, which checks
 * connectivity, then login, then activity.isDataValid(). Only after those checks may it start the
 * background service, and then it shows the progress screen.
 */
package app.tasks2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.connection.ConnectionChecker;
import app.request.RequestBuilder;
import app.core2.OptionsManager;
import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_opis;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_punkty;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_sciezke;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_wysylania;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_wyslij_serwis;

public final class TripButtonListener implements View.OnClickListener {
    public final c_act_wycieczki_utworz activity;

    public final int clickId;
    
    public TripButtonListener(final c_act_wycieczki_utworz activity, final int clickId) {
    	this.clickId = clickId;
        this.activity = activity;
    }

	@Override
    public void onClick(final View v) {

    	final c_act_wycieczki_utworz activity = this.activity;

		switch (clickId) {
	        case 0:{ /* ==================================Login dodawanie wycieczki=============================== */
	        	// The draft's loggedIn flag chooses between logging in and logging out, so the
	        	// same button toggles the login state.
	        	if (!OptionsManager.tourManager.draft.loggedIn) {
	        		if (ConnectionChecker.isConnected(activity.self)) {
	        			Bundle bundle = new Bundle();
		        		bundle.putInt("funkcja", OptionsManager.tourManager.function);
		            	Intent i = new Intent(activity.getApplicationContext(), c_act_wycieczki_web.class);
		            	i.putExtras(bundle);
		            	activity.startActivityForResult(i, 1123);
	        		} else {
	    				ConnectionChecker.showHint(activity.self,
	    						activity.self.getString(R.string.internet_brak_polaczenia_tytul),
	    						activity.self.getString(R.string.internet_brak_polaczenia_opis));
			    	}
		            
		        } else {
		        	// Logging out blanks every credential field on the shared draft.
		        	// savePreferences(false) then persists that state, and updateLoginView
		        	// refreshes the screen.
		        	RequestBuilder rb = OptionsManager.tourManager.draft;
		            rb.login = "";
		            rb.password = "";
		            rb.email = "";
		            rb.token = "";
		            rb.loggedIn = false;
		            OptionsManager.savePreferences(false);
		            activity.updateLoginView();
		        }
				break;
			}
			case 1:
				/* ==========================Przycisk opis========================================================= */
				// copy the saved tour into the draft edited by the description screen
				TripManager tourManager = OptionsManager.tourManager;
				Trip draft = tourManager.scratchTrip;
				Trip tour = tourManager.currentTrip;
				draft.name = tour.name;
				draft.description = tour.description;
				draft.difficulty = tour.difficulty;
				draft.type = tour.type;
				// Clearing first leaves the scratch tags equal to the current ones. Without it,
				// two tags left from an earlier edit plus three current tags would give five.
				draft.tags.clear();
				for (String s : OptionsManager.tourManager.currentTrip.tags) {
					OptionsManager.tourManager.scratchTrip.tags.add(s);
				}
	        	Intent i = new Intent(activity, c_act_wycieczki_utworz_dodaj_opis.class);
	        	activity.startActivityForResult(i, 1123);
				break;
			case 2:
				/* ============================przycisk zdjecie========================================================= */
		    	Intent intent = new Intent(activity, GalleryActivity.class);
		    	// Request code 20 tells the gallery result apart from the 1123 results of the
		    	// other screens.
		    	activity.startActivityForResult(intent, 20);
				break;
			case 3:
				/* ============================ PRZYCISK SCIEZKA ============================================ */
	        	Intent intent1 = new Intent(activity, c_act_wycieczki_utworz_dodaj_sciezke.class);
	        	activity.startActivityForResult(intent1, 1123);
				break;
			case 4:
				/* przycisk lokalizacja... punkty */
	        	Intent intent2 = new Intent(activity, c_act_wycieczki_utworz_dodaj_punkty.class);
	        	activity.startActivityForResult(intent2, 1123);
				break;
			default:
				/* Wyslij ============================================================= */
	    		if (!ConnectionChecker.isConnected(activity.self)) {
					ConnectionChecker.showHint(activity.self,
							activity.self.getString(R.string.internet_brak_polaczenia_tytul),
							activity.self.getString(R.string.internet_brak_polaczenia_opis));
	    			
	    		} else {

	    			if (!OptionsManager.tourManager.draft.loggedIn) {
	    				ConnectionChecker.showHint(activity.self,
	    						activity.getString(R.string.wycieczki_utworz_zaloguj_tytul),
	    						activity.getString(R.string.wycieczki_utworz_zaloguj_tekst));
	    			} else {
	    				// When the data is valid, the progress screen opens even if a send is
	    				// already running, so the user sees its state either way.
	    				if (activity.isDataValid()) {

	    					/* sprawdzanie czy serwis potrafi wysylac wycieczki i czy juz jakis wyslal */
	    					if (!OptionsManager.tourManager.serviceRunning) {
	                			activity.isDataValid();
	                			// The service is started only when neither serviceRunning nor
	                			// serviceActive is set, so repeated taps during a send do not
	                			// start a second one.
	                			if (!OptionsManager.tourManager.serviceActive) {
	                				try {
	                					Intent intent1222 = new Intent(OptionsManager.appContext, c_wycieczki_wyslij_serwis.class);
	                					intent1222.putExtra("org.me.mapa.string_desc", "pobieranie");
	                					OptionsManager.appContext.startService(intent1222);

	                					// These flags are set only after startService returns. If
	                					// it throws, the Throwable is swallowed and the flags stay
	                					// unset, so a later tap tries again.
	                					OptionsManager.tourManager.serviceActive = true;
	                					OptionsManager.tourManager.serviceRunning = true;
	        							OptionsManager.tourManager.serviceStopped = false;
	                				} catch (Throwable ignored) {
											/* nie wiem jaki wyjatek moze zostac rzucony ale go nie pamietam */
	                				}
	                			}
	    					}
	    					/* Poinformowanie uzytkownika co sie dzieje */
	                		activity.startActivity(new Intent(activity.getApplicationContext(), c_act_wycieczki_stan_wysylania.class));
	    				}
	    			}
	    		}
				break;
		}

    }
}
