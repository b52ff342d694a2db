/*
 * Runs one background job on its own thread. mode picks the job and target is what it runs on;
 * target must be an instance of the class that mode casts it to, or run throws ClassCastException.
 * Modes 1, 5, 9 and 10 call a method on a service, and mode 4 passes the target to a static
 * restore method. Modes 6 and 8 read or write a points or route file for a screen: any failure
 * becomes a false result, the matching message is stored on the screen, its dialog is dismissed
 * and its runnable is posted. Any other mode does nothing.
 */
package app.route.ui;

import app.core2.OptionsManager;
import app.waypoints.WaypointStore;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_odtwazanie_service;
import dalvenor.kamap.sciezka.c_act_punkty_otworz;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;
import dalvenor.kamap.pobieranie_map.c_pobierz_serwis;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_pobierz_serwis;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_wyslij_serwis;

/**
 * Worker thread of the app's background services. mode picks the job run on target.
 */
public final class DownloadThread extends Thread {
    public final int mode;
    public final Object target;

    public DownloadThread(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                ((dalvenor.kamap.d3.pobierz.c_pobierz_serwis) this.target).startDownload();
                return;
            case 4:
                c_odtwazanie_service.restoreSession((c_odtwazanie_service) this.target);
                return;
            case 5:
                ((c_pobierz_serwis) this.target).runDownload();
                return;
            case 9:
                ((c_wycieczki_pobierz_serwis) this.target).runDownload();
                return;
            case 10:
                ((c_wycieczki_wyslij_serwis) this.target).upload();
                return;
            case 6: {
                // points open screen: reads the chosen GPX or KML file into the shown points
                c_act_punkty_otworz screen = (c_act_punkty_otworz) this.target;
                boolean loaded;
                try {
                    WaypointStore store = OptionsManager.navState.routeListener;
                    // The extension test is case-sensitive, so "trip.gpx" goes to importGpx while
                    // "trip.GPX" or any other path goes to importKml.
                    loaded = screen.wybrano_path.endsWith(".gpx") ? store.importGpx(screen.wybrano_path) : store.importKml(screen.wybrano_path);
                } catch (Throwable e) {
                    loaded = false;
                }
                screen.toastMessage = screen.getString(loaded ? R.string.plik_wczytany_prawidlowo : R.string.blad_otwarcia_pliku);
                screen.progressDialog.dismiss();
                screen.handler.post(screen.taskRunner);
                screen.exitWithResult();
                return;
            }
            case 8: {
                // route save screen: writes the road under the checked name and format
                c_act_trasy_zapisz screen = (c_act_trasy_zapisz) this.target;
                boolean saved;
                try {
                    saved = screen.gpx.isChecked() ? screen.kontenerSladow.exportGpx(screen.selected) : screen.kontenerSladow.exportKml(screen.selected);
                } catch (Throwable e) {
                    saved = false;
                }
                screen.onTextChanged = screen.getString(saved ? R.string.trasa_zapisano : R.string.blad_zapisu_pliku);
                screen.dialog.dismiss();
                screen.requestQueue.post(screen.onItemSelectedListener);
                // Unlike mode 6, the screen is confirmed only after a successful save; on a
                // failure it stays open and shows the error text.
                if (saved) {
                    screen.zatwierdz();
                }
                return;
            }
            default:
                return;
        }
    }
}
