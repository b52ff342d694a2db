/*
 * Compose lambda that renders one fixed string as a Material 3 Text with default styling. When the
 * skip test holds, it keeps the earlier output instead of drawing again.
 */
package app.content;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Text of one dropdown item: the route name it stands for.
 */
public final class MenuItemText extends Lambda implements Function2 {
    public final int caseIndex;
    public final String text;

    public MenuItemText(int caseIndex, String text) {
        super(2);
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl $composer = (ComposerImpl) p1;
        int $changed = ((Number) p2).intValue();
        // When $changed masked by 11 gives 2 (for example 2 or 6) and the composer reports
        // skipping, skipToGroupEnd keeps the earlier text; a value such as 3 draws it again.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            TextKt.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
