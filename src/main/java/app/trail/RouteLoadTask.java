/*
 * Runs loading work for the place shown by a c_act_miesca_opis_miesca activity off the UI thread,
 * showing a progress dialog and locking orientation around it. In mode 0 the activity's
 * m_wybrane_miejsce is added to the current trip's entries if no equal entry exists, and its track
 * is loaded. Any other mode calls load_route, removes the place from entries and selectedPlaces,
 * and sets OptionsManager's center to the place's first coordinate. onPreExecute stores the dialog
 * on the activity so that onPostExecute can dismiss it before calling finishShowingPoint.
 */
package app.trail;

import app.core2.OptionsManager;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

import dalvenor.kamap.R;
import dalvenor.kamap.miejsca.c_act_miesca_opis_miesca;

public final class RouteLoadTask extends AsyncTask {

    /**
     * Selects the branch in all three callbacks: 0 is one path, and any other value is the other.
     */
    public final int mode;

    public final c_act_miesca_opis_miesca activity;

    public RouteLoadTask(c_act_miesca_opis_miesca activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0:
                // Register the place among the trip's routes if it is not there yet, then load its track
                try {
                    for (Object route : (ArrayList) OptionsManager.currentTrip.entries) {
                        boolean found = route.equals(activity.m_wybrane_miejsce);

                        if (found) {
                            activity.m_wybrane_miejsce.saveWaypoint();
                            // An equal entry is already present, so only the track is loaded and
                            // no duplicate is added.
                            return null;
                        }
                    }

                    ((ArrayList) OptionsManager.currentTrip.entries).add(activity.m_wybrane_miejsce);
                    activity.m_wybrane_miejsce.saveWaypoint();
                    return null;
                } catch (Throwable throwable) {
                    // Failures are swallowed and the result is null either way, so onPostExecute
                    // still dismisses the dialog.
                    return null;
                }
            default:
                c_act_miesca_opis_miesca ref = this.activity;

                try {
                    // load_route runs first, so if it throws, nothing is removed from the trip.
                    ref.load_route();
                    ((ArrayList) OptionsManager.currentTrip.entries).remove(ref.m_wybrane_miejsce);
                    ((ArrayList) OptionsManager.currentTrip.selectedPlaces).remove(ref.m_wybrane_miejsce);
                    // get(0) throws on an empty latitudes list. The empty catch then leaves the
                    // center unchanged while the earlier removals stay in place.
                    OptionsManager.centerLatitude = (Double) ref.m_wybrane_miejsce.latitudes
                            .get(0);
                    OptionsManager.centerLongitude = (Double) ref.m_wybrane_miejsce.longitudes.get(0);
                } catch (Throwable t) {
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                c_act_miesca_opis_miesca ref = this.activity;
                c_act_miesca_opis_miesca.lockOrientation(ref);
                ref.m_progress_dialog.dismiss();
                ref.finishShowingPoint();
                return;
            }
            default: {
                c_act_miesca_opis_miesca ref = this.activity;
                c_act_miesca_opis_miesca.lockOrientation(ref);
                ref.m_progress_dialog.dismiss();
                ref.finishShowingPoint();
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                c_act_miesca_opis_miesca ref = this.activity;
                c_act_miesca_opis_miesca.lockOrientation(ref);
                // The dialog must be stored here, because onPostExecute dismisses it through the
                // activity field.
                ref.m_progress_dialog = ProgressDialog.show(ref, "",
                        ref.getString(R.string.progress_dialog_trail_loading));
                return;
            }
            default: {
                c_act_miesca_opis_miesca ref = this.activity;
                c_act_miesca_opis_miesca.lockOrientation(ref);
                // Only the message differs from mode 0: here it is the route-loading string rather
                // than the trail-loading one.
                ref.m_progress_dialog = ProgressDialog.show(ref, "",
                        ref.getString(R.string.progress_dialog_route_loading));
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objects) {
        // No progress is reported
    }
}
