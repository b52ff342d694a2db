/*
 * Compose lambda that draws the exposed-dropdown arrow. It reads the expanded state on each
 * composition, so the arrow's direction follows whatever value that state holds.
 */
package app.menu;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Trailing icon of the route-name field: the dropdown arrow, which follows the expanded state.
 */
public final class TrailingIconContent extends Lambda implements Function2 {
    /**
     * Only read here; this lambda never changes it.
     */
    public final MutableState expanded;
    public final int caseIndex;

    public TrailingIconContent(MutableState expanded, int caseIndex) {
        super(2);
        this.expanded = expanded;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl $composer = (ComposerImpl) p1;
        int $changed = ((Number) p2).intValue();
        // If $changed masked by 11 gives 2 and the composer is skipping, the arrow drawn earlier
        // is kept.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Reading expanded here makes this icon recompose when that state changes; the cast
            // throws if a non-Boolean value was stored.
            androidx.compose.material3.ExposedDropdownMenuDefaults.TrailingIcon((Boolean) this.expanded.getValue(), $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
