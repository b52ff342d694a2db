/*
 * Handles the buttons of the c_act_trasy_zapisz save screen. Kind 0 reads the typed name from
 * flagaNazwy and trims it. If the name is valid, it stores the name, calls updateOrientation,
 * shows a progress dialog and starts downloadThread; otherwise a long toast rejects the name. Any
 * other kind calls anuluj.
 */
package app.track;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;

public final class SaveNameClickListener implements View.OnClickListener {
    public final int kind;
    public final c_act_trasy_zapisz activity;

    public SaveNameClickListener(c_act_trasy_zapisz activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                c_act_trasy_zapisz activity = this.activity;
                String name = activity.flagaNazwy.getText().toString().trim();
                // The trimmed name must be one or more ASCII letters, digits, underscores or
                // hyphens. "route_1" passes, while "", "my route" or "a.gpx" fail.
                if (Pattern.compile("[A-Za-z0-9_-]+").matcher(name).matches()) {
                    // selected is set before the save starts, so the save sees the validated
                    // name.
                    activity.selected = name;
                    activity.updateOrientation();
                    activity.dialog = ProgressDialog.show(activity, "", activity.getString(R.string.progress_dialog_saving_route));
                    activity.downloadThread.start();
                    return;
                }
                Toast.makeText(activity, R.string.sciezka_nieprawidlowa_nazwa_pliku, Toast.LENGTH_LONG).show();
                return;
            default:
                this.activity.anuluj();
                return;
        }
    }
}
