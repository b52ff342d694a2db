package app.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.core2.OptionsManager;
import app.viewmodel.SpeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Change handler of the route computer's "revert route" checkbox: keeps the new value in the state
 * and the GPS tracker, turns the road points round and recomputes the distances and times.
 */
public final class ModelAction extends Lambda implements Function1 {
    public final SpeedViewModel viewModel;
    public final int caseIndex;
    public final State state;

    public ModelAction(SpeedViewModel viewModel, int caseIndex, State state) {
        super(1);
        this.viewModel = viewModel;
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean checked = (Boolean) p1;
        ((MutableState) this.state).setValue(checked);
        OptionsManager.navState.reverseRoute = checked;
        this.viewModel.getRoadStore().reversePoints();
        this.viewModel.refreshSpeeds();
        return Unit.INSTANCE;
    }
}
