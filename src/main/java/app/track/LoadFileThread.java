package app.track;

import app.core2.OptionsManager;
import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;

/**
 * Background loader for the open screen. Kind 0 reads a GPX or KML file into a new road. Any other
 * kind reloads the existing road from its text file.
 */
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
                    // navState.road is replaced before loading, so even a failed load discards the
                    // previous road.
                    OptionsManager.navState.road = new Track(act.getApplicationContext(), "road/", "baseRoad");
                    if (act.gpxRadio.isChecked()) {
                        if (OptionsManager.navState.road.loadGpx(act.fileName)) {
                            // Only successful loads reverse the point order.
                            OptionsManager.navState.road.reversePoints();
                            message = act.getString(R.string.plik_wczytany_prawidlowo);
                        } else {
                            message = act.getString(R.string.blad_otwarcia_pliku);
                        }
                    } else if (OptionsManager.navState.road.loadKml(act.fileName)) {
                        OptionsManager.navState.road.reversePoints();
                        message = act.getString(R.string.plik_wczytany_prawidlowo);
                    } else {
                        message = act.getString(R.string.blad_otwarcia_pliku);
                    }
                    act.message = message;
                    // Cleared whenever no exception was thrown, even when loading returned false.
                    OptionsManager.navState.needsReload = false;
                } catch (Throwable e) {
                    act.message = act.getString(R.string.blad_otwarcia_pliku);
                } finally {
                    act.updateOrientation();
                    act.progressDialog.dismiss();
                    act.handler.post(act.resultRunnable);
                    act.closeScreen();
                }
                return;
            default:
                c_act_trasy_otworz act2 = activity;
                try {
                    // This uses the existing road, so a null road throws here and is reported as
                    // an open error.
                    if (OptionsManager.navState.road.loadTextFile()) {
                        OptionsManager.navState.road.reversePoints();
                        message = act2.getString(R.string.plik_wczytany_prawidlowo);
                        // needHeader is cleared only after a successful text load.
                        OptionsManager.navState.road.needHeader = false;
                    } else {
                        message = act2.getString(R.string.blad_otwarcia_pliku);
                    }
                    act2.message = message;
                    OptionsManager.navState.needsReload = false;
                } catch (Throwable e) {
                    act2.message = act2.getString(R.string.blad_otwarcia_pliku);
                } finally {
                    act2.updateOrientation();
                    act2.progressDialog.dismiss();
                    act2.handler.post(act2.resultRunnable);
                    act2.closeScreen();
                }
                return;
        }
    }
}
