/*
 * Responds to a view click by branching on the mode fixed at construction. Mode 0 reads a tag, 2
 * an export constant, 3 the shared tile reader, and any value other than 0 to 3 a map constant,
 * each only into a local. Mode 1 does nothing. No branch writes a field or calls a method.
 */
package app.heightmap;

import android.view.View;

import app.geo.TileReader;
import dalvenor.kamap.d3.D3Activity;
import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;
import dalvenor.kamap_pro.c_act_kamap;
import dalvenor.kamap_pro.mapa.c_act_mapa;

/** Click listener whose actions do nothing. */
public final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(int mode) {
        this.mode     = mode;
    }
    private final void ignoreClick(View v) {}
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                String TAG = D3Activity.TAG;
                return;
            }
            case 1:
                break;
            case 2: {
                int exportCode = c_act_wymiana_wyslij.MODE_NONE;
                break;
            }
            case 3: {
                TileReader state = c_act_kamap.tileReader;
                return;
            }
            default: {
                int result = c_act_mapa.DEFAULT_MODE;
                return;
            }
        }
    }
    public final int mode;
}
