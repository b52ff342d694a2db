/*
 * Moves the shared OptionsManager.zoomFactor one step per click, down for kind 0 and up for any
 * other kind. Both directions pass the current value through c_act_trasy_komputer.rnd, change it,
 * write it back, and then call updateDisplay on the activity.
 */
package app.track;

import android.view.View;

import app.core2.OptionsManager;
import dalvenor.kamap.sciezka.c_act_trasy_komputer;

public final class DistanceStepListener implements View.OnClickListener {
    public final int kind;
    public final c_act_trasy_komputer activity;

    public DistanceStepListener(c_act_trasy_komputer activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        double ZOOM_SCALE;
        // The step grows with the current value: 0.1 up to 10, 1 up to 50, 5 above.
        switch (this.kind) {
            case 0:
                c_act_trasy_komputer act = this.activity;
                ZOOM_SCALE = c_act_trasy_komputer.rnd(OptionsManager.zoomFactor);
                // Anything below 0.1 snaps to 0.0, so a step down never yields a negative value;
                // for example, 0.05 becomes 0.0 rather than -0.05.
                if (ZOOM_SCALE < 0.1d) {
                    ZOOM_SCALE = 0.0d;
                } else if (ZOOM_SCALE <= 10.0d) {
                    ZOOM_SCALE = ZOOM_SCALE - 0.1d;
                } else if (ZOOM_SCALE > 10.0d && ZOOM_SCALE <= 50.0d) {
                    ZOOM_SCALE -= 1.0d;
                } else if (ZOOM_SCALE > 50.0d) {
                    ZOOM_SCALE -= 5.0d;
                }
                OptionsManager.zoomFactor = ZOOM_SCALE;
                act.updateDisplay();
                return;
            default:
                c_act_trasy_komputer activity = this.activity;
                ZOOM_SCALE = c_act_trasy_komputer.rnd(OptionsManager.zoomFactor);
                // Going up, 10.0 rises by 1 to 11 and 50.0 rises by 5 to 55, which matches the
                // steps taken coming back down from those values.
                if (ZOOM_SCALE < 10.0d) {
                    ZOOM_SCALE += 0.1d;
                } else if (ZOOM_SCALE >= 10.0d && ZOOM_SCALE < 50.0d) {
                    ZOOM_SCALE += 1.0d;
                } else if (ZOOM_SCALE >= 50.0d) {
                    ZOOM_SCALE += 5.0d;
                }
                OptionsManager.zoomFactor = ZOOM_SCALE;
                activity.updateDisplay();
                return;
        }
    }
}
