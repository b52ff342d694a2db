/*
 * Click action that steps the target speed held in SpeedViewModel down (caseIndex 0) or up (any
 * other index). It writes the new value to both OptionsManager.zoomFactor and the view model's
 * MutableDoubleState, then calls refreshSpeeds.
 */
package app.dropdown;

import androidx.compose.runtime.MutableDoubleState;

import app.core2.OptionsManager;
import app.viewmodel.SpeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NudgeValueAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final SpeedViewModel vm;

    public NudgeValueAction(SpeedViewModel vm, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.vm = vm;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Step down: 0.1 up to 10, 1 up to 50, 5 above; values below 0.1 become 0
                MutableDoubleState holder = this.vm.targetSpeed;
                // The current value is rounded before stepping, but the stepped result is stored
                // as is, so floating-point error from the add or subtract remains until the next
                // nudge rounds again.
                double value = SpeedViewModel.roundSpeed(holder.getDoubleValue());
                if (!(value < 0.1d)) {
                    // Boundaries are inclusive on this side: 10.0 goes down by 0.1 to 9.9, 50.0
                    // goes down by 1 to 49.0, and 0.1 steps to 0.
                    if (value <= 10.0d) value = value - 0.1d;
                    else if (value > 10.0d && value <= 50.0d)
                        value -= 1.0d;
                    else if (value > 50.0d)
                        value -= 5.0d;
                } else value = 0.0d;
                OptionsManager.zoomFactor = value;
                holder.setDoubleValue(value);
                this.vm.refreshSpeeds();
                return Unit.INSTANCE;
            }
            default: {
                // Step up: 0.1 below 10, 1 below 50, 5 from 50 on
                MutableDoubleState holder2 = this.vm.targetSpeed;
                double value2 = SpeedViewModel.roundSpeed(holder2.getDoubleValue());
                // Here the boundaries fall the other way: 10.0 goes up by 1 to 11.0, 50.0 goes up
                // by 5 to 55.0, and no upper limit is applied.
                if (value2 < 10.0d) value2 += 0.1d;
                else if (value2 >= 10.0d && value2 < 50.0d)
                    value2 += 1.0d;
                else if (value2 >= 50.0d)
                    value2 += 5.0d;
                // zoomFactor and the state are both written before refreshSpeeds runs, so it sees
                // the new value in each.
                OptionsManager.zoomFactor = value2;
                holder2.setDoubleValue(value2);
                this.vm.refreshSpeeds();
                return Unit.INSTANCE;
            }
        }
    }

}
