package app.trail;

import android.widget.CompoundButton;

import app.core2.OptionsManager;

import dalvenor.kamap.sciezka.c_act_trasy_komputer;

/**
 * The reverse-route check box of the route computer (kind 1): remembers the choice, turns the
 * screen's copy of the route around and refreshes the figures.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final c_act_trasy_komputer activity;

    public CheckChangeListener(int kind, c_act_trasy_komputer activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        OptionsManager.navState.reverseRoute = checked;
        activity.store.reversePoints();
        activity.updateDisplay();
    }
}
