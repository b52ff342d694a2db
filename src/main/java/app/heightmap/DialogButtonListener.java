/*
 * Closes the dialog it was built with when the view is clicked, using dismiss or cancel according
 * to the mode fixed at construction. Some modes first read a static field of another screen into a
 * local, and mode 28 also clears the shared calibration flag. Both the dialog and the mode are
 * final, so one listener instance serves one button of one dialog.
 */
package app.heightmap;

import android.app.Dialog;
import android.view.View;

import app.core2.OptionsManager;
import app.geo.TileReader;
import dalvenor.kamap.d3.D3Activity;
import dalvenor.kamap.menu.c_act_menuMapa;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_lista_map;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;
import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;
import dalvenor.kamap_pro.c_act_kamap;
import dalvenor.kamap_pro.mapa.c_act_mapa;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;

/** Generic dismiss / cancel for alert dialogs. */
public final class DialogButtonListener implements View.OnClickListener {
    /**
     * The dialog must be non-null, because every branch calls a method on it; a null dialog throws
     * on the first click.
     */
    public DialogButtonListener(Dialog dialog, int mode) {
        this.mode   = mode;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        Dialog d = dialog;
        // Modes 0 to 4, 7 to 10, 12, 15, 18 to 21 and 23 dismiss. Modes 5, 6, 11, 13, 14, 16, 17,
        // 22 and 24 to 28 cancel, and so does any other value, including negatives, through the
        // default branch.
        switch (mode) {
            case 0: {
                String TAG = D3Activity.TAG;
                d.dismiss();
                break;
            }
            case 1: {
                String TAG = D3Activity.TAG;
                d.dismiss();
                break;
            }
            case 2:
                d.dismiss();
                break;
            case 3:
                d.dismiss();
                break;
            case 4: {
                int result = c_act_menuMapa.defaultResult;
                d.dismiss();
                break;
            }
            case 5: {
                int result = c_act_pobierz_lista_map.NO_RESULT;
                // Dialog.cancel() runs the dialog's cancel listener, if one is set, and then
                // dismisses it, while dismiss() skips that listener. Swapping one call for the
                // other changes which callbacks the owning screen receives.
                d.cancel();
                break;
            }
            case 6: {
                d.cancel();
                break;
            }
            case 7: {
                int result = c_act_wycieczki_utworz.defaultResult;
                d.dismiss();
                break;
            }
            case 8: {
                int modeNone = c_act_wycieczki_web.modeNone;
                d.dismiss();
                break;
            }
            case 9: {
                int modeNone = c_act_wycieczki_web.modeNone;
                d.dismiss();
                break;
            }
            case 10: {
                int result = c_act_wycieczki_galeria.defaultIndex;
                d.dismiss();
                break;
            }
            case 11: {
                TileReader state = c_act_kamap.tileReader;
                d.cancel();
                break;
            }
            case 12: {
                TileReader state = c_act_kamap.tileReader;
                d.dismiss();
                break;
            }
            case 13: {
                TileReader state = c_act_kamap.tileReader;
                d.cancel();
                break;
            }
            case 14: {
                TileReader state = c_act_kamap.tileReader;
                d.cancel();
                break;
            }
            case 15: {
                TileReader state = c_act_kamap.tileReader;
                d.dismiss();
                break;
            }
            case 16: {
                TileReader state = c_act_kamap.tileReader;
                d.cancel();
                break;
            }
            case 17: {
                TileReader state = c_act_kamap.tileReader;
                d.cancel();
                break;
            }
            case 18: {
                TileReader state = c_act_kamap.tileReader;
                d.dismiss();
                break;
            }
            case 19: {
                TileReader state = c_act_kamap.tileReader;
                d.dismiss();
                break;
            }
            case 20: {
                TileReader state = c_act_kamap.tileReader;
                d.dismiss();
                break;
            }
            case 21: {
                TileReader state = c_act_kamap.tileReader;
                d.dismiss();
                break;
            }
            case 22:
                d.cancel();
                break;
            case 23: {
                int result = c_act_mapa.DEFAULT_MODE;
                d.dismiss();
                break;
            }
            case 24: {
                int result = c_act_mapa.DEFAULT_MODE;
                d.cancel();
                break;
            }
            case 25: {
                int result = c_act_mapa.DEFAULT_MODE;
                d.cancel();
                break;
            }
            case 26: {
                int result = c_act_mapa.DEFAULT_MODE;
                d.cancel();
                break;
            }
            case 27: {
                int requestcode = c_rejestracja_aplikacji.requestCode;
                d.cancel();
                break;
            }
            case 28: { // Calibration
                String TAG = c_rejestracjaMap.TAG;
                // The flag is cleared before cancel, so any cancel listener on this dialog already
                // sees the uncalibrated state.
                OptionsManager.flagCalibrated = false;
                d.cancel();
                break;
            }
            // Unknown modes end up here and cancel without touching any flag, so a mode added
            // without its own case still closes the dialog.
            default: {
                String TAG = c_rejestracjaMap.TAG;
                d.cancel();
                break;
            }
        }
    }
    /**
     * Values 0 to 28 each have their own case, but the only behaviour that differs among them is
     * dismiss versus cancel, plus the flag reset in 28.
     */
    public final int    mode;
    public final Dialog dialog;
}
