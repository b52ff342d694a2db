/*
 * Row content for a Compose Button that shows a single text label: MINUS draws "-" and PLUS draws
 * "+", and neither holds any other state. StepButtonContents wraps both shared instances as
 * ComposableLambdaImpl so buttons can reuse them.
 */
package app.dropdown;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MinusPlusButton extends Lambda implements Function3 {
    /**
     * Shared singletons; caseIndex 0 yields "-", and any other value yields "+".
     */
    public static final MinusPlusButton MINUS = new MinusPlusButton(3, 0);
    public static final MinusPlusButton PLUS = new MinusPlusButton(3, 1);
    public final int caseIndex;

    /**
     * argCount goes to Lambda as the arity; both singletons pass 3, matching Function3's scope,
     * composer and flags.
     */
    public MinusPlusButton(int argCount, int caseIndex) {
        super(argCount);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseIndex) {
            case 0: {
                RowScope $this$Button = (RowScope) p1;
                ComposerImpl $composer = (ComposerImpl) p2;
                int $changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                // When the composer reports no change and skipping is allowed, the Text call is
                // skipped and the previous output stays.
                if (($changed & 81) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text("-", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;

            }
            default: {
                RowScope $this$Button2 = (RowScope) p1;
                ComposerImpl $composer2 = (ComposerImpl) p2;
                int $changed2 = ((Number) p3).intValue();
                // Both branches check the scope under the name "$this$Button", so a null scope
                // throws before anything draws.
                Intrinsics.checkNotNullParameter($this$Button2, "$this$Button");
                if (($changed2 & 81) == 16 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    TextKt.Text("+", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;

            }
        }
    }

}
