/*
 * Restart lambda that re-runs one RouteUtils section composable for the captured SpeedViewModel.
 * Branch 0 re-runs the speed section, 1 the dedicated-for section, 2 age and difficulty, 3
 * distance, 4 name and description, and any other index the time section. Every branch passes the
 * captured change flags, with the low bit set, through updateChangedFlags, and the int given to
 * invoke is read and ignored.
 */
package app.dropdown;

import androidx.compose.runtime.ComposerImpl;

import app.route.ui.RouteUtils;
import app.viewmodel.SpeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SpeedPreviewContent extends Lambda implements Function2 {
    public final SpeedViewModel speedModel;
    public final int caseIndex;
    public final int $changed;

    public SpeedPreviewContent(SpeedViewModel $speedModel, int $changed, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.speedModel = $speedModel;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // caseIndex is fixed at construction, so each instance always re-runs the same section.
        int caseIndex = this.caseIndex;
        ComposerImpl $composer = (ComposerImpl) p1;
        ((Number) p2).intValue();
        switch (caseIndex) {
            case 0: {

                int changedFlags = W.d_2.updateChangedFlags(this.$changed | 1);
                RouteUtils.speedSection(speedModel, $composer, changedFlags);
                return Unit.INSTANCE;

            }
            case 1: {

                int changedFlags2 = W.d_2.updateChangedFlags(this.$changed | 1);
                RouteUtils.routeDedicatedForSection(speedModel, $composer, changedFlags2);
                return Unit.INSTANCE;

            }
            case 2: {

                int changedFlags3 = W.d_2.updateChangedFlags(this.$changed | 1);
                RouteUtils.ageAndDifficultySection(speedModel, $composer, changedFlags3);
                return Unit.INSTANCE;

            }
            case 3: {

                int changedFlags4 = W.d_2.updateChangedFlags(this.$changed | 1);
                RouteUtils.distanceSection(speedModel, $composer, changedFlags4);
                return Unit.INSTANCE;

            }
            case 4: {

                int changedFlags5 = W.d_2.updateChangedFlags(this.$changed | 1);
                RouteUtils.nameAndDescriptionSection(speedModel, $composer, changedFlags5);
                return Unit.INSTANCE;

            }
            default: {

                int changedFlags6 = W.d_2.updateChangedFlags(this.$changed | 1);
                RouteUtils.timeSection(speedModel, $composer, changedFlags6);
                return Unit.INSTANCE;

            }
        }
    }

}
