/*
 * Background task with two jobs, picked by the action code. Action 0 runs a version check through
 * c_act_kamap.sendRegistrationToken with the first argument, and on result 1 it posts TaskRunner
 * action 9 to the UI thread. Any other code loads photos by coordinates into
 * OptionsManager.routeHolder. For action 1 the pre-execute and progress hooks do nothing, and the
 * post-execute step refreshes the activity's photos and redraws the map once loading has finished.
 */
package app.core2;

import android.os.AsyncTask;
import android.util.Log;

import java.util.EnumSet;

import util.Logger;
import app.search.SearchFlag;
import app.track.TaskRunner;

import dalvenor.kamap_pro.c_act_kamap;

public final class MapLoadTask extends AsyncTask {
    public final int action;

    public final c_act_kamap activity;

    public MapLoadTask(c_act_kamap activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    private final void doNothing() {
    }

    /**
     * Override this method to perform a computation on a background thread.
     *
     * @param params params of the task
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // The params are expected to be a String array, and action 0 reads only its first element.
        String[] arguments = (String[]) params;
        switch (this.action) {
            case 0:
                // Sprawdzenie, czy to nowa wersja aplikacji
                c_act_kamap activity = this.activity;
                int attempt = 0;
                try {
                    String argument = arguments[0];
                    int result;
                    // Retries up to three times while the check returns -1
                    do {
                        result = c_act_kamap.sendRegistrationToken(activity, argument);
                        if (result == 1) {
                            Log.i("c_act_kamap", "Is new version app");
                            activity.self.runOnUiThread(new TaskRunner(9, this));
                            return null;
                        }
                        // A result of -1 leads to another try after a 3 s pause, up to three calls
                        // in all. Any other result that is not 1 ends the loop after one pause.
                        // For example, results -1, -1, -1 make three calls and about 9 s of sleep.
                        attempt++;
                        Thread.sleep(3000L);
                    } while (result == -1 && attempt < 3);
                    return null;
                } catch (Exception e) {
                    Log.e("c_act_kamap", String.valueOf(e.getMessage()));
                }
                return null;
            default:
                try {
                    // Throwables are logged instead of ending the task abnormally, so
                    // onPostExecute still refreshes the photos for action 1.
                    OptionsManager.routeHolder.loadPhotos(EnumSet.of(SearchFlag.COORDINATES));
                } catch (Throwable e) {
                    Logger.logError(e, new StringBuilder("Watek_wyszukiwanie_zdjec doInBackground excpetion"), "c_act_kamap");
                }
                return null;
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (this.action) {
            case 1:
                return;
            default:
                super.onProgressUpdate(values);
        }
    }

    /**
     * Before the task is executed
     */
    @Override
    public void onPreExecute() {
        switch (this.action) {
            case 1:
                return;
            default:
                super.onPreExecute();
        }
    }

    /**
     * Runs on the UI thread after the task has finished.
     *
     * @param result result of the task
     */
    @Override
    public void onPostExecute(Object result) {
        switch (this.action) {
            case 1:
                c_act_kamap activity = this.activity;
                activity.refreshPhotos();
                activity.mapView.invalidate();
                return;
            default:
                super.onPostExecute(result);
        }
    }
}
