/*
 * Runs one delayed step on the map screen, chosen by the action number given at construction.
 * Action 0 restarts activity.timeoutTask on the main handler, and action 1 opens the location
 * permission dialog. Any other action shows a save-or-cancel dialog, but only when the route
 * listener holds waypoints.
 */
package mapactions;

import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import app.core2.OptionsManager;
import app.dialog.DialogUtils;
import app.heightmap.DialogButtonListener;
import dalvenor.kamap.R;
import dalvenor.kamap_pro.mapa.c_act_mapa;

/**
 * Work posted a little later on the Google map screen: 0 starts following the position (after
 * resume), 1 asks for the location permission (after create), 2 asks whether to save the points
 * (after a new point was added).
 */
public final class DelayedAction implements Runnable {
    public final c_act_mapa activity;
    public final int action;

    public DelayedAction(c_act_mapa activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        c_act_mapa act = activity;
        switch (action) {
            case 0:
                // Removing any queued run before posting keeps at most one pending timeoutTask, so
                // repeated resumes don't stack copies of it.
                act.mainHandler.removeCallbacks(act.timeoutTask);
                act.mainHandler.post(act.timeoutTask);
                return;
            case 1:
                act.showLocationPermissionDialog();
                return;
            default:
                // With no listener or no waypoints there is nothing to save, so no dialog appears.
                if (OptionsManager.navState.routeListener == null || ((ArrayList) OptionsManager.navState.routeListener.waypoints).isEmpty()) {
                    return;
                }
                Dialog dialog = new Dialog(act, R.style.KZAlertDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogUtils.prepareDialog(dialog.getWindow(),
                        new ColorDrawable(act.getResources().getColor(R.color.color_dialog_becgroud)), dialog,
                        R.layout.dialog_2b, true);
                ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.punkt_czy_zapisac);
                Button left = (Button) dialog.findViewById(R.id.button_left);
                left.setText(R.string.zapisz);
                // Action 1 of DialogActionListener dismisses this dialog and opens the save-points
                // screen.
                left.setOnClickListener(new DialogActionListener(act, dialog, 1));
                Button right = (Button) dialog.findViewById(R.id.button_right);
                right.setText(R.string.text_anuluj);
                right.setOnClickListener(new DialogButtonListener(dialog, 13));
                dialog.show();
                // The icon and topic views are hidden after show, leaving only the question and
                // the two buttons.
                dialog.findViewById(R.id.ImageView_icon).setVisibility(View.GONE);
                dialog.findViewById(R.id.LinearLayout_temat).setVisibility(View.GONE);
        }
    }
}
