package app.menu;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss handler of a dropdown menu: closes the menu by clearing its expanded state.
 */
public final class DismissMenuAction extends Lambda implements Function0 {
    public final MutableState expanded;
    public final int caseIndex;

    public DismissMenuAction(MutableState expanded, int caseIndex) {
        super(0);
        this.expanded = expanded;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
