/*
 * Click action that writes one SpeedType into a MutableState, but only when SpeedViewModel reports
 * that type enabled; otherwise the click is ignored and the state keeps its value. Both branches
 * do the same, so branch 0 (the selectable row) and branch 1 (the radio button) behave
 * identically.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import app.model.SpeedType;
import app.viewmodel.SpeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectModeAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final SpeedViewModel selected;
    public final SpeedType target;
    public final MutableState arg;

    public SelectModeAction(SpeedViewModel vm, SpeedType state, MutableState data, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.selected = vm;
        this.target = state;
        this.arg = data;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                if (this.selected.isSpeedTypeEnabled(this.target)) {
                    this.arg.setValue(this.target);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.selected.isSpeedTypeEnabled(this.target)) {
                    this.arg.setValue(this.target);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
