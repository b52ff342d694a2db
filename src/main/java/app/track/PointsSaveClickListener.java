package app.track;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import app.geo.ActivationTask;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_punkty_zapisz;

/**
 * Buttons of the points save screen. Case 0 checks the typed name like the path save screen and
 * saves the points under it in the background; any other case leaves the screen.
 */
public final class PointsSaveClickListener implements View.OnClickListener {
    public final c_act_punkty_zapisz activity;
    public final int caseIndex;

    public PointsSaveClickListener(c_act_punkty_zapisz activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                String name = activity.nameEntry.getText().toString().trim();
                if (Pattern.compile("[A-Za-z0-9_-]+").matcher(name).matches()) {
                    activity.selectedPath = name;
                    new ActivationTask(5, activity).execute(new String[]{""});
                } else {
                    Toast.makeText(activity, R.string.sciezka_nieprawidlowa_nazwa_pliku, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                activity.cancelAndFinish();
                return;
        }
    }
}
