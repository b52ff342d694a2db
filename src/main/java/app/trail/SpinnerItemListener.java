/*
 * Stores the spinner choice in a field of the owning screen, and that screen's buttons later act
 * on the field. For example, AppState finds the point by the name stored in case 2, and
 * ConfirmDeleteListener deletes the file path stored in cases 3, 5 and 7. The owner must be the
 * screen class that matches code, or the cast throws ClassCastException.
 */
package app.trail;

import android.view.View;
import android.widget.AdapterView;

import dalvenor.kamap.sciezka.c_act_punkty_otworz;
import dalvenor.kamap.sciezka.c_act_punkty_przegladaj;
import dalvenor.kamap.sciezka.c_act_punkty_skasuj;
import dalvenor.kamap.sciezka.c_act_sciezka_otworz;
import dalvenor.kamap.sciezka.c_act_sciezka_skasuj;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;
import dalvenor.kamap.sciezka.c_act_trasy_skasuj;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_sciezke;
import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;

/**
 * Spinner selection listener shared by the file-choosing screens; code tells which screen owner
 * is and which of its fields takes the chosen file: 1 to 8 the point, path and route screens
 * (full path of the file, or the point or file name), 9 the trip path screen, 10 the file send
 * screen.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    /**
     * Selects the case in onItemSelected; codes outside 1 to 10 are ignored.
     */
    public final int code;
    public final Object owner;

    public SpinnerItemListener(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Every selection is stored, including the one the spinner makes when first shown, unlike
        // FileSelectionListener.
        switch (this.code) {
            case 1: {
                c_act_punkty_otworz screen = (c_act_punkty_otworz) this.owner;
                // position indexes the screen's array directly, so the array must be in the same
                // order as the spinner's adapter.
                screen.wybrano_path = screen.pliki[position];
                return;
            }
            case 2: {
                c_act_punkty_przegladaj screen = (c_act_punkty_przegladaj) this.owner;
                // Only the name is kept, not the index; AppState searches by that name, and with
                // duplicate names its loop keeps the last match.
                screen.wybrano = screen.waypoints.waypoints.get(position).name;
                return;
            }
            case 3: {
                c_act_punkty_skasuj screen = (c_act_punkty_skasuj) this.owner;
                screen.wybrano = screen.pliki[position];
                return;
            }
            case 4: {
                c_act_sciezka_otworz screen = (c_act_sciezka_otworz) this.owner;
                // Written to a static field of the class, not to the screen instance.
                c_act_sciezka_otworz.pendingPath = screen.trackNames[position];
                return;
            }
            case 5: {
                c_act_sciezka_skasuj screen = (c_act_sciezka_skasuj) this.owner;
                screen.selectedName = screen.trackNames[position];
                return;
            }
            case 6: {
                c_act_trasy_otworz screen = (c_act_trasy_otworz) this.owner;
                screen.selectedFile = screen.filePaths[position];
                return;
            }
            case 7: {
                c_act_trasy_skasuj screen = (c_act_trasy_skasuj) this.owner;
                screen.selectedFile = screen.filePaths[position];
                return;
            }
            case 8: {
                c_act_trasy_zapisz screen = (c_act_trasy_zapisz) this.owner;
                // Takes the text of the adapter item itself rather than an entry of an array.
                screen.selected = parent.getItemAtPosition(position).toString();
                return;
            }
            case 9: {
                c_act_wycieczki_utworz_dodaj_sciezke screen = (c_act_wycieczki_utworz_dodaj_sciezke) this.owner;
                screen.wybranySciezka = screen.pliki[position];
                return;
            }
            case 10: {
                c_act_wymiana_wyslij screen = (c_act_wymiana_wyslij) this.owner;
                screen.filePath = screen.files[position];
                return;
            }
            default:
                return;
        }
    }

    /**
     * No selection leaves the last stored choice in place.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
