/*
 * Handles a click on one button of a dialog belonging to a c_act_wycieczki_utworz activity. The
 * action comes from the clickId fixed at construction, so each button gets its own instance with
 * its own id. Id 0 saves a skip flag, id 1 returns a result to the activity's caller, and any
 * other id cancels and finishes the activity. Every path dismisses the dialog.
 */
package app.tasks2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz;

public final class DialogClickListener implements View.OnClickListener {
    public final c_act_wycieczki_utworz activity;
    public final Dialog dialog;

    public final int clickId;
    
    public DialogClickListener(final c_act_wycieczki_utworz activity, final Dialog dialog,
            final int clickId) {
    	this.clickId = clickId;
        this.activity = activity;
        this.dialog = dialog;
    }

	@SuppressWarnings("ConstantConditions")
	@Override
    public void onClick(final View v) {

    	final Dialog dialog = this.dialog;
		final c_act_wycieczki_utworz activity = this.activity;
		
		switch (clickId) {
	        case 0:{//Dont show again
	        	SharedPreferences prefs2;
	            SharedPreferences.Editor prefs2edit;            
				// Mode 0 is the private mode, and commit writes synchronously, so the flag is
				// stored before the dialog closes.
				prefs2 = activity.getSharedPreferences("MyPrefsFile4", 0);
                prefs2edit = prefs2.edit();
                prefs2edit.putString("skipMessage_dialogWejscie", "checked");
                prefs2edit.commit();
	           
	            dialog.dismiss();
				break;
			}
			case 1:{//Return
	            final Intent intent = new Intent();
	            dialog.dismiss();
	            intent.putExtra("wyjdz", "nie");
	            intent.putExtra("funkcja", "wycieczka");
	            intent.putExtra("url", activity.text);
	            activity.setResult(1122, intent);
	            activity.finish();
				break;
			}
			default:
	            dialog.dismiss();
                activity.cancelAndFinish();
				break;
		}

    }
}
