/*
 * Dispatches the 3D screen's control-panel buttons by the mode fixed at construction. Mode 0 and
 * any unlisted value raise the renderer's detail level by one, mode 4 lowers it, and mode 5
 * resyncs the camera. Mode 1 opens settings and finishes the activity. Modes 2 and 3 toggle
 * panorama sensor tracking and the keep-screen-on flag, and each keeps the activity's boolean and
 * the selected state of its button and layout in step.
 */
package app.heightmap;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.DialogUtils;
import dalvenor.kamap.R;
import dalvenor.kamap.d3.D3Activity;
import dalvenor.kamap.d3.MyPreferenceList;

/** Control-panel button dispatcher. */
public final class MenuClickListener implements View.OnClickListener {
    public MenuClickListener(D3Activity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: { // Next frame
                // This passes detailLevel + 1 without a range check, so 3 becomes 4; the default
                // branch uses the same step.
                TerrainRenderer renderer = activity.activityHolder.renderer;
                renderer.setDetailLevel(renderer.detailLevel + 1);
                break;
            }
            case 1: { // Settings
                Intent intent = new Intent(activity.getApplicationContext(), MyPreferenceList.class);
                activity.startActivityForResult(intent, 3333);
                // finishWithResult() runs right after the launch, not when settings returns.
                activity.finishWithResult();
                break;
            }
            case 2: // Panorama
                // resumePending records whether panorama tracking is on. Each click flips it and
                // sets both the button and its layout to match, so the two views agree after this
                // branch.
                if (activity.resumePending) {
                    activity.resumePending = false;
                    activity.panoramaButton.setSelected(false);
                    activity.panoramaLayout.setSelected(false);
                    activity.stopSensors();
                } else {
                    activity.resumePending = true;
                    activity.panoramaButton.setSelected(true);
                    activity.panoramaLayout.setSelected(true);
                    SharedPreferences file = activity.getSharedPreferences("MyPrefsFile1", 0);
                    // A missing key yields "NOT checked", so the notice keeps appearing until
                    // DialogChoiceListener mode 1 stores "checked".
                    String alert = file.getString("skipMessage", "NOT checked");
                    boolean isChecked = alert.equals("checked");
                    if (isChecked) {
                        activity.startSensors();
                    } else {
                        // The notice is built only when the skip preference is absent. In that
                        // case sensors start from the dialog's buttons, the left one through
                        // DialogChoiceListener mode 0 and the right one through mode 1, not from
                        // this branch.
                        Dialog dialog = new Dialog(activity.self, R.style.KZAlertDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        DialogUtils.prepareDialog(
                                dialog.getWindow(),
                                new ColorDrawable(activity.getResources().getColor(R.color.color_dialog_becgroud)),
                                dialog, R.layout.dialog_2b, true);
                        LinearLayout layout_temat = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
                        ((TextView) dialog.findViewById(R.id.TextView_temat)).setText("Panorama 3D");
                        ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.d3_act_opis_dialog_panorama);
                        ((ImageView) dialog.findViewById(R.id.ImageView_icon)).setImageDrawable(activity.getResources().getDrawable(R.drawable.panorama));
                        Button button_left = (Button) dialog.findViewById(R.id.button_left);
                        button_left.setText(R.string.dalej);
                        button_left.setOnClickListener(new DialogChoiceListener(activity, dialog, 0));
                        Button button_right = (Button) dialog.findViewById(R.id.button_right);
                        button_right.setText(R.string.d3_act_nie_pokazuj);
                        button_right.setOnClickListener(new DialogChoiceListener(activity, dialog, 1));
                        dialog.show();
                    }
                }
                break;
            case 3: // Keep screen on
                // rollTracking mirrors the FLAG_KEEP_SCREEN_ON window flag. Turning it on adds the
                // flag and shows a long toast; turning it off clears the flag without a message.
                if (activity.rollTracking) {
                    activity.rollTracking = false;
                    activity.sunButton.setSelected(false);
                    activity.sunLayout.setSelected(false);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.rollTracking = true;
                    activity.sunButton.setSelected(true);
                    activity.sunLayout.setSelected(true);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Toast.makeText(activity.getApplicationContext(),
                            R.string.usypianie_ostrzezenie, Toast.LENGTH_LONG).show();
                }
                break;
            case 4: { // Minus
                TerrainRenderer renderer = activity.activityHolder.renderer;
                // This is the reverse of the plus step, using detailLevel - 1, so 3 becomes 2;
                // this class applies no lower bound.
                renderer.setDetailLevel(renderer.detailLevel - 1);
                break;
            }
            case 5: // Sync camera
                activity.activityHolder.renderer.syncCamera();
                break;
            // Any mode other than 0 to 5 lands here and behaves like mode 0.
            default: { // Plus
                TerrainRenderer renderer = activity.activityHolder.renderer;
                renderer.setDetailLevel(renderer.detailLevel + 1);
                break;
            }
        }
    }
    public final int        mode;
    public final D3Activity activity;
}
