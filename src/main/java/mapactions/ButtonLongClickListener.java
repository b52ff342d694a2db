package mapactions;

import android.view.View;

import app.connection.ConnectionChecker;
import dalvenor.kamap.R;
import dalvenor.kamap_pro.mapa.c_act_mapa;

/** Long press on a button of the Google map screen shows its hint; the action picks the button as in ButtonClickListener's layout order. */
public final class ButtonLongClickListener implements View.OnLongClickListener {
    // 0 end, 1 screen on, 2 map type, 3 follow, 4 new point, 5 panorama, 6 route editing, 7 eraser, 8 pencil
    public static final int[] HINTS = {
            R.string.podpowiedz_button_koniec, R.string.podpowiedz_button_sloneczko, R.string.podpowiedz_button_warstwy,
            R.string.podpowiedz_button_srodek, R.string.podpowiedz_button_nowy_pukt, R.string.podpowiedz_button_panorama,
            R.string.podpowiedz_button_edycja_trasy, R.string.podpowiedz_button_gumka, R.string.podpowiedz_button_olowek
    };

    public final c_act_mapa activity;
    public final int action;

    public ButtonLongClickListener(c_act_mapa activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public boolean onLongClick(View view) {
        ConnectionChecker.showHint(activity, activity.getString(R.string.podpowiedz_tytul), activity.getString(HINTS[action]));
        return true;
    }
}
