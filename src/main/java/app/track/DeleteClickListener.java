/*
 * Turns a click on the track-deletion screen into one of three actions, chosen by the caseIndex
 * fixed at construction. Case 0 reloads the track list. Case 1 checks the owner's current
 * selection and then either opens a confirmation dialog or shows an error toast. Any other value
 * cancels and closes the owner activity. All state is read from the owner, so its selection fields
 * must already be filled before a delete click arrives.
 */
package app.track;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtil;
import app.ui.ConfirmDeleteListener;
import app.ui.DismissListener;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_sciezka_skasuj;

public final class DeleteClickListener implements View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 reloads, 1 deletes, and any other value cancels.
     */
    public final int caseIndex;
    public final c_act_sciezka_skasuj owner;
    
    public DeleteClickListener(c_act_sciezka_skasuj owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (caseIndex) {
            case 0: {
                c_act_sciezka_skasuj activity = owner;
                int index = c_act_sciezka_skasuj.DEFAULT_INDEX;
                activity.reloadTrackList();
                break;
            }
            case 1: {
                c_act_sciezka_skasuj activity2 = owner;
                // A dialog is offered only when FileUtil finds the selected name and type, the
                // list has at least one entry, and a name is selected; in any other case the short
                // failure toast is shown and nothing is deleted.
                if (FileUtil.exists(activity2.selectedName, activity2.selectedType) && activity2.trackNames.length > 0 && activity2.selectedName != null) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // must pick either the delete button (ConfirmDeleteListener with code 4)
                        // or cancel.
                        builder.setMessage(R.string.sciezka_skasuj_pytanie).setCancelable(false).setPositiveButton(R.string.sciezka_skasuj_polecenie, new ConfirmDeleteListener(4, activity2));
                        builder.setNegativeButton(R.string.anuluj, new DismissListener(8));
                        builder.create().show();
                    } catch (Throwable unused) {
                        // Any Throwable while building or showing the dialog ends in a long
                        // failure toast, so the click never crashes the activity.
                        Toast.makeText(activity2.getApplicationContext(), R.string.sciezka_skasuj_niepowodzenie, Toast.LENGTH_LONG).show();
                    }
                } else Toast.makeText(activity2.getApplicationContext(), activity2.getString(R.string.file_deletion_failure), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                c_act_sciezka_skasuj activity3 = owner;
                int index = c_act_sciezka_skasuj.DEFAULT_INDEX;
                activity3.cancelAndFinish();
                break;
            }
        }
    }
}
