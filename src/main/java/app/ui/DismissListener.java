/*
 * Dialog button handler that cancels the dialog for every action value. The action only chooses
 * which branch runs, and every branch ends the same way; the clicked button index is not read.
 */
package app.ui;

import android.content.DialogInterface;

import dalvenor.kamap.menu.c_act_menuSciezki;
import dalvenor.kamap.menu.c_act_menuTrasy;
import dalvenor.kamap.menu.c_act_usunMapa;
import dalvenor.kamap.miejsca.c_act_miesca_opis_miesca;
import dalvenor.kamap.sciezka.c_act_punkty_przegladaj;
import dalvenor.kamap.sciezka.c_act_punkty_skasuj;
import dalvenor.kamap.sciezka.c_act_sciezka_skasuj;
import dalvenor.kamap.sciezka.c_act_trasy_skasuj;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final int action;

    /**
     * Values 0 to 8 have their own branches, and any other value, including a negative one, falls
     * to the default.
     */
    public DismissListener(int select) {
        this.action = select;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                int n = c_act_menuSciezki.ZERO_CODE;
                // Unlike dismiss, cancel also fires the dialog's cancel listener if one is set.
                dialog.cancel();
                return;
            case 1:
                int n2 = c_act_menuSciezki.ZERO_CODE;
                dialog.cancel();
                return;
            case 2:
                int n3 = c_act_menuTrasy.DEFAULT_CODE;
                dialog.cancel();
                return;
            case 3:
                int n4 = c_act_menuTrasy.DEFAULT_CODE;
                dialog.cancel();
                return;
            case 4:
                int n5 = c_act_usunMapa.DEFAULT_ACTION;
                dialog.cancel();
                return;
            case 5:
                int n6 = c_act_miesca_opis_miesca.ZERO;
                dialog.cancel();
                return;
            case 6:
                int n7 = c_act_punkty_przegladaj.DEFAULT_VALUE;
                dialog.cancel();
                return;
            case 7:
                int n10 = c_act_punkty_skasuj.DEFAULT_VALUE;
                dialog.cancel();
                return;

            case 8:
                int n8 = c_act_sciezka_skasuj.DEFAULT_INDEX;
                dialog.cancel();
                return;
            default:
                int n9 = c_act_trasy_skasuj.DEFAULT_FLAG;
                // The default branch has no return, but it is the last statement, so it behaves
                // like the others.
                dialog.cancel();
        }
    }
}
