/*
 * Reacts to the buttons of the path-opening screen. Case 0 starts the owner's deleteListener
 * worker and case 1 starts its confirmListener worker, each behind a progress dialog, and any
 * other value cancels the screen. Before each start it applies the orientation and stores the
 * progress dialog on the owner. PathOpenThread dismisses owner.progressDialog when it ends.
 */
package app.track;

import android.app.ProgressDialog;
import android.view.View;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_sciezka_otworz;

public final class PathOpenClickListener implements View.OnClickListener
{
    public final int caseIndex;
    public final c_act_sciezka_otworz owner;

    public PathOpenClickListener(c_act_sciezka_otworz owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (caseIndex) {
        default: {
            String path = c_act_sciezka_otworz.pendingPath;
            owner.cancelAndFinish();
            break;
        }
        case 0: {
            String path = c_act_sciezka_otworz.pendingPath;
            // Orientation is applied before the dialog is shown, and the dialog is stored on the
            // owner before start(), so a worker that dismisses owner.progressDialog finds this
            // dialog.
            owner.applyOrientation();
            owner.progressDialog = ProgressDialog.show(owner, "", owner.getString(R.string.progress_dialog_reading_path));
            owner.deleteListener.start();
            break;
        }
        case 1: {
            String path = c_act_sciezka_otworz.pendingPath;
            owner.applyOrientation();
            // The current route file is finished first, and needHeader is set to true; the
            // text-file reload in PathOpenThread sets it back to false only when loading succeeds.
            OptionsManager.navState.route.finishFileQuietly();
            OptionsManager.navState.route.needHeader = true;
            owner.progressDialog = ProgressDialog.show(owner, "", owner.getString(R.string.progress_dialog_reading_path));
            owner.confirmListener.start();
            break;
        }
        }
    }
}
