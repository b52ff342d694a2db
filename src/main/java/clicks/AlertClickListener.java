package clicks;

import android.content.DialogInterface;

import app.tasks2.DispatchTask;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_wysylania;

/**
 * Button of an alert; code 3 is the failed trip upload's message, after which the upload screen
 * closes.
 */
public final class AlertClickListener implements DialogInterface.OnClickListener {
    public final int code;
    public final Object target;

    public AlertClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (code) {
            case 3:
                dialog.dismiss();
                ((c_act_wycieczki_stan_wysylania) ((DispatchTask) target).target).cancelAndExit();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
