package app.track;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import dalvenor.kamap.sciezka.c_act_punkty_zapisz;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;

/**
 * File list of the save screens (kind 0 points, 1 path, 2 route): a name picked from the list is
 * copied into the name field, so that file is written over. The selection the spinner makes by
 * itself when it is first shown is skipped, so the proposed new name stays.
 */
public final class FileSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Activity activity;
    public final int kind;
    public boolean shown;

    public FileSelectionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (!shown) {
            shown = true;
            return;
        }
        EditText entry;
        switch (this.kind) {
            case 0:
                entry = ((c_act_punkty_zapisz) activity).nameEntry;
                break;
            case 1:
                entry = ((c_act_sciezka_zapisz) activity).nameEntry;
                break;
            default:
                entry = ((c_act_trasy_zapisz) activity).flagaNazwy;
                break;
        }
        entry.setText(parent.getItemAtPosition(position).toString());
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
