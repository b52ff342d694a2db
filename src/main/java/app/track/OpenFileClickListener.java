package app.track;

import android.app.ProgressDialog;
import android.view.View;

import app.core2.OptionsManager;
import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_punkty_otworz;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;

/**
 * Buttons of the open screen. Kind 0 reloads the road from its temporary file and kind 1 loads the
 * chosen route file. Any other kind closes the screen.
 */
public final class OpenFileClickListener implements View.OnClickListener {
    public final c_act_trasy_otworz activity;
    public final int kind;

    public OpenFileClickListener(c_act_trasy_otworz activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.points = null;
    }

    /** The points open screen: kind 0 opens the points file of the map, 1 the chosen file, 2 closes. */
    public final c_act_punkty_otworz points;

    public OpenFileClickListener(c_act_punkty_otworz points, int kind) {
        this.kind = kind;
        this.activity = null;
        this.points = points;
    }

    @Override
    public final void onClick(View view) {
        if (this.points != null) {
            c_act_punkty_otworz act = this.points;
            if (this.kind > 1) {
                act.exitWithResult();
                return;
            }
            if (this.kind == 0) {
                act.wybrano_path = OptionsManager.navState.routeListener.getFilePath();
            }
            if (act.wybrano_path == null) {
                return;
            }
            act.adjustOrientation();
            act.progressDialog = ProgressDialog.show(act, "", act.getString(R.string.progress_dialog_reading_points));
            act.klistener_radio.start();
            return;
        }
        switch (this.kind) {
            case 0:
                c_act_trasy_otworz act = this.activity;
                act.lockOrientation();
                // The dialog is stored on the activity before the thread starts, so it is set
                // whenever the thread runs.
                act.progressDialog = ProgressDialog.show(act, "", act.getString(R.string.progress_dialog_reading_path));
                // A Thread can be started only once. Starting the same thread object again throws
                // IllegalThreadStateException.
                act.secondLoad.start();
                return;
            case 1:
                c_act_trasy_otworz act2 = this.activity;
                act2.lockOrientation();
                // Closes the road's current file and marks a header as needed before the chosen
                // file is loaded.
                OptionsManager.navState.activeRoute.finishFileQuietly();
                OptionsManager.navState.activeRoute.needHeader = true;
                act2.progressDialog = ProgressDialog.show(act2, "", act2.getString(R.string.progress_dialog_reading_trail));
                act2.firstLoad.start();
                return;
            default:
                this.activity.cancelExit();
                return;
        }
    }
}
