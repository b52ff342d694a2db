package app.track;

import android.app.ProgressDialog;
import android.view.View;

import app.core2.OptionsManager;
import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;

/**
 * Buttons of the open screen. Kind 0 loads a route file and kind 1 reloads the road. Any other
 * kind closes the screen.
 */
public final class OpenFileClickListener implements View.OnClickListener {
    public final c_act_trasy_otworz activity;
    public final int kind;

    public OpenFileClickListener(c_act_trasy_otworz activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                c_act_trasy_otworz act = this.activity;
                act.updateOrientation();
                // The dialog is stored on the activity before the thread starts, so it is set
                // whenever the thread runs.
                act.progressDialog = ProgressDialog.show(act, "", act.getString(R.string.progress_dialog_reading_path));
                // A Thread can be started only once. Starting the same thread object again throws
                // IllegalThreadStateException.
                act.loadRouteThread.start();
                return;
            case 1:
                c_act_trasy_otworz act2 = this.activity;
                act2.updateOrientation();
                // Closes the road's current file and marks a header as needed before the reload
                // begins.
                OptionsManager.navState.road.finishFileQuietly();
                OptionsManager.navState.road.needHeader = true;
                act2.progressDialog = ProgressDialog.show(act2, "", act2.getString(R.string.progress_dialog_reading_trail));
                act2.loadTrailThread.start();
                return;
            default:
                this.activity.closeScreen();
                return;
        }
    }
}
