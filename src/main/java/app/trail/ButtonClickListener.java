package app.trail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import app.geo.ActivationTask;

import dalvenor.kamap.R;
import dalvenor.kamap.miejsca.c_act_miesca_lista_miejsc;

/**
 * Buttons of the places list. 0 asks for the order of the list (by distance or by name) and shows
 * it again; 1 loads the checked trips and returns to the map to show them.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final c_act_miesca_lista_miejsc activity;
    public final int action;

    public ButtonClickListener(c_act_miesca_lista_miejsc activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        final c_act_miesca_lista_miejsc activity = this.activity;
        switch (this.action) {
            case 0: {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.miejsca_wyszukaj)
                        .setItems(R.array.miejsca_kolejnosc, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Checks of the old order are kept before the rows are built again.
                                activity.saveCheckedPlaces();
                                activity.mode = which;
                                c_act_miesca_lista_miejsc.sortPlaces(which);
                                activity.rows.clear();
                                ListView list = activity.placesList;
                                list.setAdapter(new CheckableListAdapter(activity, activity.buildRows(), 0));
                            }
                        })
                        .show();
                return;
            }
            default: {
                new ActivationTask(3, activity).execute(new String[]{""});
                return;
            }
        }
    }
}
