/*
 * Runs work posted to run later on the map activity, chosen by an action code fixed at
 * construction. Code 0 runs the activity's startup dialog checks. Code 1 offers to save when the
 * route listener holds waypoints. Any other code, such as the 2 that ActionClickListener posts
 * five seconds after showing the slide panel, hides that panel again.
 */
package app.core2;

import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.dialog.DialogUtils;
import app.heightmap.DialogButtonListener;

import dalvenor.kamap.R;
import dalvenor.kamap_pro.c_act_kamap;

public final class DeferredActionRunnable implements Runnable {
	public final int action;
	public final c_act_kamap activity;

	public DeferredActionRunnable(c_act_kamap activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		c_act_kamap hostActivity = activity;
		switch (action) {
			case 0:
				hostActivity.checkStartupDialogs();
				return;
			case 1:
				// The dialog appears only when a route listener exists and holds at least one
				// waypoint; otherwise nothing happens.
				if (OptionsManager.navState.routeListener != null && ((ArrayList)OptionsManager.navState.routeListener.waypoints).size() > 0) {
					Dialog dialog = new Dialog(hostActivity.self, R.style.KZAlertDialogTheme);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					DialogUtils.prepareDialog(dialog.getWindow(),
							new ColorDrawable(hostActivity.getResources().getColor(R.color.color_dialog_becgroud)),
							dialog, R.layout.dialog_2b, true);
					LinearLayout linearTemat = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
					((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.punkt_czy_zapisac);
					ImageView imageView_icon = (ImageView) dialog.findViewById(R.id.ImageView_icon);
					Button button_tak = (Button) dialog.findViewById(R.id.button_left);
					button_tak.setText(R.string.zapisz);
					button_tak.setOnClickListener(new MapMenuClickListener(hostActivity, dialog, 2));
					Button btn_Anuluj_wyjscie = (Button) dialog.findViewById(R.id.button_right);
					btn_Anuluj_wyjscie.setText(R.string.text_anuluj);
					btn_Anuluj_wyjscie.setOnClickListener(new DialogButtonListener(dialog, 13));
					dialog.show();
					imageView_icon.setVisibility(View.GONE);
					// The title row is hidden, so the dialog shows only the message, the save
					// button and the cancel button.
					linearTemat.setVisibility(View.GONE);
					return;
				}
				return;
			default:
				// While auto recording is on, the panel stays visible.
				if (!OptionsManager.autoRecording) {
					hostActivity.slideLayout.setVisibility(View.GONE);
					hostActivity.sliderButton.setVisibility(View.VISIBLE);
				}
				return;
		}
	}
}
