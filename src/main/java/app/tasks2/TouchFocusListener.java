/*
 * Touch listener whose behaviour is fixed by mode. Mode 0 stops the parent from intercepting the
 * gesture, and any other mode gives the view focus if it lacks it. Both return false, so the view
 * still handles the touch itself.
 */
package app.tasks2;

import android.view.MotionEvent;
import android.view.View;

import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_opis;

public final class TouchFocusListener implements View.OnTouchListener {
    public final int mode;

    public TouchFocusListener(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                int defaultResult = c_act_wycieczki_utworz_dodaj_opis.defaultResult;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            default: {
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            }
        }
    }
}
