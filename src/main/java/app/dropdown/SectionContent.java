/*
 * Restart lambda that re-runs RouteUtils.friendlyIcon for the captured section number. It passes
 * the captured change flags, with the low bit set, through updateChangedFlags, and the int given
 * to invoke is read and ignored.
 */
package app.dropdown;

import androidx.compose.runtime.ComposerImpl;

import app.route.ui.RouteUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SectionContent extends Lambda implements Function2 {
    public final int section;
    public final int $changed;

    public SectionContent(int section, int $changed) {
        super(2);
        this.section = section;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        ComposerImpl $composer = (ComposerImpl) p1;
        ((Number) p2).intValue();

        int changedFlags;
        changedFlags = W.d_2.updateChangedFlags(this.$changed | 1);
        RouteUtils.friendlyIcon(this.section, $composer, changedFlags);
        return Unit.INSTANCE;

    }

}
