/*
 * String callback that, in each of its three shared instances, only throws if the argument is null
 * and otherwise returns Unit, leaving all state untouched. FIRST is the change handler of the
 * dropdown's text field, so edits there have no effect.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpTextCallback extends Lambda implements Function1 {
    public static final NoOpTextCallback FIRST = new NoOpTextCallback(1, 0);
    public static final NoOpTextCallback SECOND = new NoOpTextCallback(1, 1);
    public static final NoOpTextCallback THIRD = new NoOpTextCallback(1, 2);
    /**
     * Chooses the branch, but every branch does the same thing, so FIRST, SECOND and THIRD behave
     * identically.
     */
    public final int caseIndex;

    public NoOpTextCallback(int argCount, int caseIndex) {
        super(argCount);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            }
            case 1: {
                String it2 = (String) p1;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Unit.INSTANCE;
            }
            default: {
                String it3 = (String) p1;
                Intrinsics.checkNotNullParameter(it3, "it");
                return Unit.INSTANCE;
            }
        }
    }
}
