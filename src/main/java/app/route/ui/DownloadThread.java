package app.route.ui;

import dalvenor.kamap.odtwazanie.c_odtwazanie_service;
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
            default:
                return;
        }
    }
}
