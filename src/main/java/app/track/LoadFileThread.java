/*
 * Loads a route on a worker thread for the c_act_trasy_otworz screen. Kind 0 builds a new Track
 * for OptionsManager.navState.activeRoute and fills it from selectedFile, as GPX or KML depending
 * on gpxRadio. Any other kind reloads the existing activeRoute from its text file. After a
 * successful load the point order is reversed, and the outcome message is stored in the activity's
 * pendingName. The finally block runs on success, failure and exception alike: it calls
 * lockOrientation, dismisses the progress dialog, posts taskRunner to the handler and calls
 * cancelExit.
 */
package app.track;

import app.core2.OptionsManager;
import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;

public final class LoadFileThread extends Thread {
    public final c_act_trasy_otworz activity;
    public final int kind;

    public LoadFileThread(c_act_trasy_otworz activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String message;
        switch (this.kind) {
            case 0:
                c_act_trasy_otworz act = activity;
                try {
                    // navState.activeRoute is replaced before loading, so even a failed load discards the
                    // previous road.
                    OptionsManager.navState.activeRoute = new Track(act.getApplicationContext(), "road/", "baseRoad");
                    if (act.gpxRadio.isChecked()) {
                        if (OptionsManager.navState.activeRoute.loadGpx(act.selectedFile)) {
                            OptionsManager.navState.activeRoute.reversePoints();
                            message = act.getString(R.string.plik_wczytany_prawidlowo);
                        } else {
                            message = act.getString(R.string.blad_otwarcia_pliku);
                        }
                    } else if (OptionsManager.navState.activeRoute.loadKml(act.selectedFile)) {
                        OptionsManager.navState.activeRoute.reversePoints();
                        message = act.getString(R.string.plik_wczytany_prawidlowo);
                    } else {
                        message = act.getString(R.string.blad_otwarcia_pliku);
                    }
                    act.pendingName = message;
                    // needsReload is cleared whenever loading returns, even when the loader
                    // reports false. After an exception it keeps its previous value.
                    OptionsManager.navState.needsReload = false;
                } catch (Throwable e) {
                    act.pendingName = act.getString(R.string.blad_otwarcia_pliku);
                } finally {
                    act.lockOrientation();
                    act.progressDialog.dismiss();
                    // pendingName is always set before taskRunner is posted, so the posted task
                    // sees this run's message.
                    act.handler.post(act.taskRunner);
                    act.cancelExit();
                }
                return;
            default:
                c_act_trasy_otworz act2 = activity;
                try {
                    // This branch creates no new Track; it relies on activeRoute already being
                    // set. If activeRoute is null, the call throws and the catch stores the
                    // open-file error message.
                    if (OptionsManager.navState.activeRoute.loadTextFile()) {
                        OptionsManager.navState.activeRoute.reversePoints();
                        message = act2.getString(R.string.plik_wczytany_prawidlowo);
                        // Only a successful text reload clears needHeader; after a failure the
                        // flag keeps its previous value.
                        OptionsManager.navState.activeRoute.needHeader = false;
                    } else {
                        message = act2.getString(R.string.blad_otwarcia_pliku);
                    }
                    act2.pendingName = message;
                    OptionsManager.navState.needsReload = false;
                } catch (Throwable e) {
                    act2.pendingName = act2.getString(R.string.blad_otwarcia_pliku);
                } finally {
                    act2.lockOrientation();
                    act2.progressDialog.dismiss();
                    act2.handler.post(act2.taskRunner);
                    act2.cancelExit();
                }
                return;
        }
    }
}
