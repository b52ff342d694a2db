/*
 * Click handler for the path menu dialog. Action 0 opens c_act_sciezka_zapisz for result 1111 when
 * the shared route has points. Any other action cancels the dialog and finishes the menu through
 * finishWithResult.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core2.OptionsManager;
import app.track.Track;

import dalvenor.kamap.R;
import dalvenor.kamap.menu.c_act_menuSciezki;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;

public final class PathMenuListener implements View.OnClickListener {
    public final int action;
    public final c_act_menuSciezki menu;
    public final Dialog dialog;


    public PathMenuListener(c_act_menuSciezki a, Dialog d, int select) {
        this.action = select;
        this.menu = a;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        c_act_menuSciezki act = this.menu;
        switch (this.action) {
            case 0:
                int unk1 = c_act_menuSciezki.ZERO_CODE;

                Track track = OptionsManager.navState.route;
                // A null route, or one with no points, shows a toast and returns with the dialog
                // still open.
                if (track == null || track.points.isEmpty()) {
                    // A duration of 1 equals Toast.LENGTH_LONG.
                    int duration = 1;
                    Toast.makeText(act.getApplicationContext(), R.string.sciezka_brak_sciezki, duration).show();
                    return;
                }

                int num = 1111;
                Context ctx = act.getApplicationContext();
                Intent intent = new Intent(ctx, c_act_sciezka_zapisz.class);
                act.startActivityForResult(intent, num);
                // The dialog is cancelled only after the save screen has been started.
                dialog.cancel();
                return;

            default: // case 1:
                int unkn1 = c_act_menuSciezki.ZERO_CODE;
                dialog.cancel();

                act.finishWithResult();
                return;
        }
    }
}
