/*
 * Composable content for route settings, split by caseIndex. The toggle branch passes the current
 * Boolean and a ModelAction carrying the view model and the state to x_2.a, then draws a label
 * loaded through the Context composition local. The radio branch walks SpeedType.entries and emits
 * one row layout node per mode by hand. Both the row's selectable modifier and its RadioButton
 * route clicks to SelectModeAction, which writes the mode into the shared state only when the view
 * model reports it enabled. The radio labels come from string resources chosen by the mode's
 * ordinal.
 */
package app.dropdown;

import E.P_2;
import E.S_2;

import T.x_2;

import W.k0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import dalvenor.kamap.R;

import app.callbacks.ModelAction;
import app.model.SpeedType;
import app.viewmodel.SpeedViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

/**
 * Content for the route settings. caseIndex 0 is the auto-revert toggle with its label, and any
 * other value is the speed-mode radio list. The state field holds a Boolean for case 0 and an
 * SpeedType for the radio list, so the caller must pass the kind that matches caseIndex.
 */
public final class RouteSettingsContent extends Lambda implements Function2 {
    public final MutableState $autoRevertCabView;
    public final SpeedViewModel speedModel;
    public final int caseIndex;

    public RouteSettingsContent(MutableState $autoRevertCabView, SpeedViewModel $speedModel, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.$autoRevertCabView = $autoRevertCabView;
        this.speedModel = $speedModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {

                ComposerImpl $composer = (ComposerImpl) p1;
                int $force = ((Number) p2).intValue();
                // Skips the whole branch when the composer reports no change and skipping is
                // allowed.
                if (($force & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    State $autoRevertCabView = this.$autoRevertCabView;
                    // The value is read during composition, so a change to the state recomposes
                    // this content.
                    x_2.a(((Boolean) $autoRevertCabView.getValue()), new ModelAction(this.speedModel, 4, $autoRevertCabView), null, false, null, null, $composer, 0);
                    // The label comes from the Context supplied by the composition local, unlike
                    // the radio labels, which use the view model's context.
                    String string = ((Context) $composer.consume(AndroidCompositionLocals_androidKt.b)).getString(R.string.routes_computer_revert_route);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    TextKt.Text(string, androidx.compose.foundation.layout.b_2.j(Modifier.Companion, 0.0f, 2, 0.0f, 0.0f, 13), 0L, Y2.m_2.i(12), null, V0.k.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199728, 0, 131028);
                }
                return Unit.INSTANCE;

            }
            default: {
                ComposerImpl $composer = (ComposerImpl) p1;
                int $force = ((Number) p2).intValue();
                if (($force & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // One selectable row (radio button and label) per speed mode
                    Iterator modes = ((Iterable) SpeedType.entries).iterator();
                    while (true) {
                        if (!modes.hasNext()) {
                            break;
                        }
                        SpeedType mode = (SpeedType) modes.next();
                        Modifier.Companion modifierBase = Modifier.Companion;
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        MutableState selectedMode = this.$autoRevertCabView;
                        SpeedViewModel speedModel = this.speedModel;

                        // The row is selected when the mode equals the state's current value, and
                        // a tap anywhere on the full-width row runs SelectModeAction branch 0.
                        Modifier selectable = androidx.compose.foundation.selection.c_2.b(fillWidth, mode == (SpeedType) selectedMode.getValue(), new SelectModeAction(speedModel, mode, selectedMode, 0));
                        // The row is built as an inline layout node. Its measure policy, compound
                        // key hash, current composition locals and materialized modifier are
                        // gathered first and written into the node below.
                        S_2 policy = P_2.a(E.i_2.a, i0.b_2.F, $composer, 0);
                        int compoundKeyHash = $composer.compoundKeyHash;
                        k0_2 locals = $composer.getCurrentCompositionLocalMap();
                        Modifier materialized = i0.a_2.d($composer, selectable);
                        H0.j_2.d.getClass();
                        H0.n_2 nodeConstructor = H0.i_2.b;
                        // Nodes are emitted only under an Applier; otherwise invalidApplier is
                        // called and the branch ends in a throw.
                        if (!($composer.applier instanceof Applier)) {
                            W.d_2.invalidApplier();
                            throw null;
                        }
                        // Opens the node for this mode. The end(true) at the bottom of the loop
                        // closes it, and each iteration must open and close exactly one node.
                        $composer.startReusableNode();
                        // A new node is created while the composer is inserting; on recomposition
                        // the existing node is reused.
                        if ($composer.inserting) $composer.createNode(nodeConstructor);
                        else $composer.useNode();

                        W.d_2.R(H0.i_2.e, $composer, policy);
                        W.d_2.R(H0.i_2.d, $composer, locals);
                        H0.h setCompositeKeyHash = H0.i_2.f;
                        // The key hash is written only for a new node or when the stored value
                        // differs, which avoids redundant updates.
                        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                            f2.a_2.v(compoundKeyHash, $composer, compoundKeyHash, setCompositeKeyHash);
                        }

                        W.d_2.R(H0.i_2.c, $composer, materialized);

                        // The button is disabled for modes the view model reports as not enabled,
                        // and its click re-checks this through SelectModeAction branch 1.
                        RadioButtonKt.RadioButton(mode == (SpeedType) selectedMode.getValue(), new SelectModeAction(speedModel, mode, selectedMode, 1), null, speedModel.isSpeedTypeEnabled(mode), null, null, $composer, 0, 52);

                        String string;
                        // Only ordinals 0 and 1 have labels. A third SpeedType entry throws
                        // NoWhenBranchMatchedException here until it gets its own case.
                        switch (mode.ordinal()) {
                            case 0: {
                                // Uses the view model's context rather than the composition local.
                                string = speedModel.context.getString(R.string.routes_computer_averaged_speed);
                                break;
                            }
                            case 1: {
                                string = speedModel.context.getString(R.string.routes_computer_target_speed);
                                break;
                            }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        TextKt.Text(string, androidx.compose.foundation.layout.b_2.j(modifierBase, 0.0f, 2, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 131068);

                        // Closes the reusable node opened for this mode.
                        $composer.end(true);

                    }
                }
                return Unit.INSTANCE;

            }
        }
    }

}
