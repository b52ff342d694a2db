/*
 * Handles the two buttons of the path-saving screen. Case 0 validates the typed file name and, if
 * it is valid, starts SavePathTask with it stored on the owner. Any other value cancels and exits
 * the screen.
 */
package app.track;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;

public final class SaveClickListener implements View.OnClickListener
{
    public final int caseIndex;
    public final c_act_sciezka_zapisz owner;

    public SaveClickListener(c_act_sciezka_zapisz owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (caseIndex) {
        case 0: {
            /*Wprowadzenie nazwy dla zapisywanego pliku.*/
            c_act_sciezka_zapisz activity = owner;
            // The input is trimmed first, so leading or trailing spaces do not make a name
            // invalid.
            String name = activity.nameEntry.getText().toString().trim();
            name.getClass();
            // The whole trimmed name must be one or more ASCII letters, digits, underscores or
            // hyphens. For example, "trip_1" passes, while "trip 1" and "" fail and only get the
            // long invalid-name toast.
            if (Pattern.compile("[A-Za-z0-9_-]+").matcher(name).matches()) {
                // selectedFile is set before the task starts, so SavePathTask can read the chosen
                // name from the activity.
                activity.selectedFile = name;
                new SavePathTask(activity).execute(new String[]{""});
            } else {
                Toast.makeText(activity, R.string.sciezka_nieprawidlowa_nazwa_pliku, Toast.LENGTH_LONG).show();
            }
            break;
        }
        default: {
            c_act_sciezka_zapisz activity2 = owner;
            int index = c_act_sciezka_zapisz.DEFAULT_FLAG;
            activity2.cancelExit();
            break;
        }
        }
    }
}
