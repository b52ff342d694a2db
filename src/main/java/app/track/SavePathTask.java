/*
 * Saves the path of c_act_sciezka_zapisz through an AsyncTask. onPreExecute locks orientation and
 * shows a progress dialog. doInBackground exports the activity's store to selectedFile as GPX or
 * KML, as chosen by gpxRadio, storing a message in pendingName and the result in saved.
 * onPostExecute releases orientation and dismisses the dialog. On failure it shows pendingName as
 * a toast; on success it opens a two-button dialog whose buttons use ActionClickListener kinds 0
 * and 1.
 */
package app.track;

import android.view.Window;
import android.view.View;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;

public final class SavePathTask extends AsyncTask {
    public final c_act_sciezka_zapisz activity;
    /**
     * Starts false. doInBackground sets it on every path, including when the export throws, and
     * onPostExecute reads it afterwards.
     */
    public Boolean saved;

    public SavePathTask(c_act_sciezka_zapisz activity) {
        this.saved = Boolean.valueOf(false);
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        c_act_sciezka_zapisz activity = this.activity;
        c_act_sciezka_zapisz.lockOrientation(activity);
        activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_saving_path));
    }

    @Override
    public final Object doInBackground(Object[] objectArr) {
        c_act_sciezka_zapisz activity = this.activity;
        Boolean valueOf;
        try {
            if (activity.gpxRadio.isChecked()) {
                if (activity.store.exportGpx(activity.selectedFile)) {
                    activity.pendingName = activity.getString(R.string.sciezka_zapisano);
                    valueOf = Boolean.valueOf(true);
                } else {
                    activity.pendingName = activity.getString(R.string.blad_zapisu_pliku);
                    valueOf = Boolean.valueOf(false);
                }
            } else if (activity.store.exportKml(activity.selectedFile)) {
                activity.pendingName = activity.getString(R.string.sciezka_zapisano);
                valueOf = Boolean.valueOf(true);
            } else {
                activity.pendingName = activity.getString(R.string.blad_zapisu_pliku);
                valueOf = Boolean.valueOf(false);
            }
            this.saved = valueOf;
        } catch (Throwable th) {
            activity.pendingName = activity.getString(R.string.blad_zapisu_pliku);
            this.saved = Boolean.valueOf(false);
        }
        // The return value is ignored, because onPostExecute works from saved and pendingName
        // rather than its argument.
        return null;
    }

    @Override
    public final void onProgressUpdate(Object[] objectArr) {
    }

    @Override
    public final void onPostExecute(Object message) {
        c_act_sciezka_zapisz act = this.activity;
        act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        act.progressDialog.dismiss();
        // The toast appears only after a failure. The success message left in pendingName is not
        // shown, because the continue dialog appears instead.
        if (act.pendingName != null && !this.saved) {
            Toast.makeText(act.getApplicationContext(), act.pendingName, 2000).show();
        }
        if (this.saved) {
            // The dialog is built on act.activity, themed, untitled, and filled from the dialog_2b
            // layout before its texts and buttons are set.
            Dialog dialog = new Dialog(act.activity, R.style.KZAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            app.dialog.DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(act.getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);
            LinearLayout topicLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
            ((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.sciezka_zapisz_kontynuuj_temat);
            ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(R.string.sciezka_zapisz_kontynuuj_tekst);
            ImageView iconImage = (ImageView) dialog.findViewById(R.id.ImageView_icon);
            Button leftButton = (Button) dialog.findViewById(R.id.button_left);
            leftButton.setText(R.string.dalej);
            // The left button closes the dialog and calls saveAndExit. The right button first
            // replaces the route with a fresh one, as in ActionClickListener kind 1, and then does
            // the same.
            leftButton.setOnClickListener(new ActionClickListener(act, dialog, 0));
            Button rightButton = (Button) dialog.findViewById(R.id.button_right);
            rightButton.setText(R.string.sciezka_zapisz_kontynuuj_guzik_nowa);
            rightButton.setOnClickListener(new ActionClickListener(act, dialog, 1));
            dialog.show();
            iconImage.setVisibility(View.GONE);
        }
    }
}
