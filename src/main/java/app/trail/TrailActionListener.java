/*
 * Handles clicks on the place-detail screen, with each listener fixed to one action. Action 0
 * centers the map options on the place and, for a non-zero kind, starts RouteLoadTask in mode 0.
 * Actions 1 and 2 move the trip's selectedPlace to the next or previous entry in places, rebuild
 * the activity's view, and post TaskRunner 22 after 10 ms. Any other action shows a confirmation
 * dialog.
 */
package app.trail;

import app.core2.OptionsManager;
import app.tasks.TaskRunner;
import app.ui.ConfirmDeleteListener;
import app.ui.DismissListener;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import dalvenor.kamap.R;
import dalvenor.kamap.miejsca.c_act_miesca_opis_miesca;

public final class TrailActionListener implements View.OnClickListener {

    public final int action;
    public final c_act_miesca_opis_miesca activity;

    public TrailActionListener(c_act_miesca_opis_miesca activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        c_act_miesca_opis_miesca activity = this.activity;

        switch (action) {
            case 0:
                try {
                    RoutePoint place = activity.m_wybrane_miejsce;
                    // For kind 0 the single stored coordinate is used and the screen finishes at
                    // once, with no loading task.
                    if (place.kind == 0) {
                        OptionsManager.centerLatitude = place.lat;
                        OptionsManager.centerLongitude = place.lon;
                        activity.finishShowingPoint();
                    } else {
                        // When the track is empty, the center is left unchanged but the loader
                        // still runs.
                        if (!place.latitudes.isEmpty()) {
                            ArrayList latitudes = activity.m_wybrane_miejsce.latitudes;
                            OptionsManager.centerLatitude = (Double) latitudes.get(latitudes.size() - 1);
                            ArrayList longitudes = activity.m_wybrane_miejsce.longitudes;
                            OptionsManager.centerLongitude = (Double) longitudes.get(longitudes.size() - 1);
                        }
                        RouteLoadTask loader = new RouteLoadTask(activity, 0);
                        // The String argument is ignored, because doInBackground reads only mode.
                        loader.execute(new String[]{""});
                    }
                } catch (Throwable throwable) {
                    Log.e("c_act_miejsca_opis_miejsca", throwable.getLocalizedMessage());
                }
                return;
            case 1: {
                // Move to the next waypoint of the current trip
                int i = 0;
                // i advances with j, so it is the index being tested. The first place equal to the
                // shown one decides the move.
                for (int j = 0; j < ((ArrayList) OptionsManager.currentTrip.places).size(); ++j) {
                    if (((ArrayList) OptionsManager.currentTrip.places).get(i).equals(activity.m_wybrane_miejsce)) {
                        // At the last place nothing changes; with three places and the shown one
                        // at index 2, selectedPlace stays as it is.
                        if (i < ((ArrayList) OptionsManager.currentTrip.places).size() - 1) {
                            OptionsManager.currentTrip.selectedPlace = (RoutePoint) ((ArrayList) OptionsManager.currentTrip.places)
                                    .get(i + 1);
                            activity.incializuj_widok_i_dane_miejsca();
                            activity.updateNavButtons();
                            TaskRunner runner = new TaskRunner(22, activity);
                            // The task is posted through the activity's handler 10 ms later, after
                            // the view and buttons have been refreshed.
                            activity.m_handler.postDelayed(runner, 10L);
                        }
                        return;
                    }
                    ++i;
                }
                return;
            }
            case 2:
                // Move to the previous waypoint of the current trip
                try {
                    int i = 0;
                    for (int j = 0; j < ((ArrayList) OptionsManager.currentTrip.places).size(); ++j) {
                        if (((ArrayList) OptionsManager.currentTrip.places).get(i).equals(activity.m_wybrane_miejsce)) {
                            // The first place has no predecessor, so index 0 leaves the selection
                            // unchanged.
                            if (i > 0) {
                                OptionsManager.currentTrip.selectedPlace = (RoutePoint) ((ArrayList) OptionsManager.currentTrip.places)
                                        .get(i - 1);
                                activity.incializuj_widok_i_dane_miejsca();
                                activity.updateNavButtons();
                                TaskRunner runner = new TaskRunner(22, activity);
                                activity.m_handler.postDelayed(runner, 10L);
                            }
                            return;
                        }
                        ++i;
                    }
                } catch (Throwable throwable) {
                    Log.e("c_act_miejsca_opis_miejsca", throwable.getLocalizedMessage());
                }
                return;
            default:
                // Reached for any action other than 0, 1 or 2.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // setCancelable(false) means the dialog closes only through one of its two
                // buttons; the positive button hands off to ConfirmDeleteListener with code 1 on
                // this activity.
                builder.setMessage("Po zatwierdzeniu wycieczka stanie się trasą .\n\nBędzie możliwe nawigowanie po trasie i korzystanie z opcji menu Trasy.")
                        .setCancelable(false)
                        .setPositiveButton(R.string.dalej,
                                new ConfirmDeleteListener(1, activity));
                builder.setNegativeButton(R.string.anuluj,
                        new DismissListener(5));
                builder.create().show();
        }
    }
}
