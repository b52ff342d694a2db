/*
 * Composable lambda with three branches chosen by caseIndex. Branch 1, which the four-argument
 * constructor selects, draws the dropdown box: a text field showing the selected route, a trailing
 * icon bound to the expanded state, and a menu whose content is a second instance of this class on
 * branch 0. Branch 0 lists one menu item per route in the shared options ref. Each item clicks
 * through a remembered RouteExportContinuation that gets the route, the select callback and both
 * states. The default branch builds a composed Modifier and reuses the same four fields for
 * unrelated types.
 */
package app.dropdown;

import I0.h1_2;
import I0.i1_2;
import I0.p0_2;

import K.U_2;
import K.e0_2;
import K.f0_2;

import T.O0_2;

import W.S_2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import app.content.MenuItemText;
import app.menu.DismissMenuAction;
import app.menu.TrailingIconContent;
import app.route.export.RouteExportContinuation;
import app.ui.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExposedDropdownContent extends Lambda implements Function3 {
    /**
     * Selects the branch in invoke; the first constructor fixes it to 1, and the second takes it
     * as given.
     */
    public final int caseIndex;
    /**
     * Typed Object because each branch casts these fields differently. In branches 0 and 1 they
     * are the selected-route state, the expanded state, the route-list ref and the select
     * callback. The default branch reads value as a TextFieldValue, expanded as an OffsetMapping,
     * options as a Brush and onSelect as a U_2.
     */
    public final Object value;
    public final Object expanded;
    public final Object options;
    public final Object onSelect;

    public ExposedDropdownContent(MutableState $selectedRoute, MutableState $expanded, Ref.ObjectRef $options, Function1 $onSelect) {
        super(3);
        this.caseIndex = 1;
        this.value = $selectedRoute;
        this.expanded = $expanded;
        this.options = $options;
        this.onSelect = $onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseIndex) {
            case 0: {
                ColumnScope $this$ExposedDropdownMenu = (ColumnScope) p1;
                ComposerImpl $composer = (ComposerImpl) p2;
                int $changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$ExposedDropdownMenu, "$this$ExposedDropdownMenu");
                // Skips all item content when the composer reports no relevant change and may
                // skip.
                if (($changed & 81) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // The ref's element is read each time this branch runs, so the menu shows
                    // whatever list was stored last. Replacing the element alone does not trigger
                    // a new run, because ObjectRef is a plain holder.
                    for (String route : (Iterable<String>) ((Ref.ObjectRef) this.options).element) {
                        ComposableLambdaImpl itemContent = e0.f_2.d(-891410507, new MenuItemText(12, route), $composer);
                        // The replaceable group wraps the remembered lookup so each loop iteration
                        // gets its own slot; the end(false) below closes it, and the two must stay
                        // balanced.
                        $composer.startReplaceableGroup(-827990057);
                        boolean changed = $composer.changed(route);
                        Function1 callback = (Function1) this.onSelect;
                        boolean invalid = changed | $composer.changed(callback);
                        Object remembered = $composer.rememberedValue();
                        // The click action is rebuilt only when the route or callback changed, or
                        // when the slot still holds the W.m_2.a marker. Otherwise each item keeps
                        // the same lambda instance across recompositions.
                        if (invalid || remembered == W.m_2.a) {
                            RouteExportContinuation item = new RouteExportContinuation(route, callback, (MutableState) this.value, (MutableState) this.expanded, 1);
                            $composer.updateRememberedValue(item);
                            remembered = item;
                        }
                        Function0 onClick = (Function0) remembered;
                        $composer.end(false);
                        T.k.a(itemContent, onClick, null, null, null, false, null, null, null, $composer, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ExposedDropdownMenuBoxScope $this$ExposedDropdownMenuBox = (ExposedDropdownMenuBoxScope) p1;
                ComposerImpl $composer2 = (ComposerImpl) p2;
                int $changed2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
                // If the caller did not report whether the scope changed, the composer is asked
                // and the answer is recorded in the flags.
                if (($changed2 & 14) == 0) {
                    $changed2 |= ($composer2.changed($this$ExposedDropdownMenuBox) ? 4 : 2);
                }
                if (($changed2 & 91) == 18 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    State valueState = (MutableState) this.value;
                    String value = (String) valueState.getValue();
                    Modifier.Companion modifier = Modifier.Companion;
                    // The text field is anchored to the box scope and given the FillElement held
                    // in c_2.a.
                    Modifier anchor = $this$ExposedDropdownMenuBox.b().then(androidx.compose.foundation.layout.c_2.a);
                    TextFieldColors colors = AppColors.textFieldColors($composer2);
                    MutableState expandedState;
                    // The text field receives the current route and NoOpTextCallback.FIRST, which
                    // ignores input, so its text changes only when the selected-route state does.
                    O0_2.b(value, NoOpTextCallback.FIRST, anchor, false, true, null, null, null, null, e0.f_2.d(1921909402, new TrailingIconContent(expandedState = (MutableState) this.expanded, 1), $composer2), null, null, null, false, null, null, null, false, 0, 0, null, null, colors, $composer2, 805330992, 0, 0);

                    boolean expandedValue = (Boolean) expandedState.getValue();
                    $composer2.startReplaceableGroup(-1560845723);
                    Object dismiss = $composer2.rememberedValue();
                    // Remembered without keys, so the dismiss action created on the first run
                    // stays bound to that first expanded state even if a different state object is
                    // passed later.
                    if (dismiss == W.m_2.a) {
                        dismiss = new DismissMenuAction(expandedState, 1);
                        $composer2.updateRememberedValue(dismiss);
                    }
                    Function0 onDismiss = (Function0) dismiss;
                    $composer2.end(false);
                    // Menu visibility follows expandedValue read above. The menu content is a new
                    // instance on branch 0 that shares the same options, callback and states, and
                    // the scope's change flags are shifted into the last argument.
                    $this$ExposedDropdownMenuBox.a(expandedValue, onDismiss, androidx.compose.foundation.a_2.a(modifier, p0.u_2.d, p0.L_2.a), null, false, null, 0L, 0.0f, 0.0f, null, e0.f_2.d(1019207221, new ExposedDropdownContent((Ref.ObjectRef) this.options, (Function1) this.onSelect, valueState, expandedState, 0), $composer2), $composer2, 432, 6 | $changed2 << 3 & 0x70);
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier $this$composed = (Modifier) p1;
                ComposerImpl $composer3 = (ComposerImpl) p2;
                ((Number) p3).intValue();
                // Opens the group that the last end(false) before return closes. Each inner branch
                // opens and closes its own group with a different key, so the slots of the two
                // branches never mix.
                $composer3.startReplaceableGroup(-84507373);
                Object remembered = $composer3.rememberedValue();
                S_2 empty = W.m_2.a;
                if (remembered == empty) {
                    // One M.m_2 is created on the first run and kept for as long as this slot
                    // lives.
                    remembered = new M.m_2();
                    $composer3.updateRememberedValue(remembered);
                }
                M.m_2 animation = (M.m_2) remembered;
                Brush brush = (Brush) this.options;
                // A SolidColor holding the unspecified color (16L) counts as no brush
                int brushSpecified = brush instanceof SolidColor && ((SolidColor) brush).value == 16L ? 0 : 1;
                U_2 fieldState;
                TextFieldValue textValue;
                Modifier result;
                // Drawing runs only when all four checks hold: the composition local read through
                // p0_2.r answers true, fieldState.b() is true, TextRange.b holds for the current
                // selection, and a specified brush is set. The casts of onSelect and value sit
                // inside this condition, so they are skipped when an earlier check fails.
                if (((i1_2) (h1_2) $composer3.consume(p0_2.r)).a() && (fieldState = (U_2) this.onSelect).b() && TextRange.b((textValue = (TextFieldValue) this.value).selection) && brushSpecified != 0) {
                    $composer3.startReplaceableGroup(808320157);
                    TextRange selection = new TextRange(textValue.selection);
                    boolean changed = $composer3.changedInstance(animation);
                    Object effect = $composer3.rememberedValue();
                    // Rebuilt only when the remembered M.m_2 instance changes or the slot is still
                    // empty.
                    if (changed || effect == empty) {
                        effect = new e0_2(animation, null);
                        $composer3.updateRememberedValue(effect);
                    }
                    Function2 block = (Function2) effect;
                    // Runs the block keyed on the text and the selection, so a new selection
                    // restarts it.
                    W.d_2.f(textValue.annotatedString, selection, block, $composer3);
                    // The draw lambda is rebuilt if any of its inputs changed: the M.m_2 instance,
                    // offset mapping, text value, field state or brush. The bitwise or evaluates
                    // every changed call, so the composer records each key on every run.
                    boolean invalid = $composer3.changedInstance(animation) | $composer3.changedInstance((OffsetMapping) this.expanded) | $composer3.changed(textValue) | $composer3.changedInstance(fieldState);
                    boolean invalidOrBrush = $composer3.changed(brush) | invalid;
                    Object draw = $composer3.rememberedValue();
                    if (invalidOrBrush || draw == empty) {
                        $composer3.updateRememberedValue(draw = new f0_2(animation, (OffsetMapping) this.expanded, (TextFieldValue) this.value, (U_2) this.onSelect, (Brush) this.options, 0));
                    }
                    // Attaches the draw lambda to the receiver modifier through a_2.c.
                    result = androidx.compose.ui.draw.a_2.c($this$composed, (Function1) draw);
                    $composer3.end(false);
                } else {
                    // The empty group keeps this branch's slot layout apart from the drawing
                    // branch when the condition flips.
                    $composer3.startReplaceableGroup(809534830);
                    $composer3.end(false);
                    // Returns the bare Modifier.Companion, so the receiver gains nothing in this
                    // case.
                    result = Modifier.Companion;
                }
                $composer3.end(false);
                return result;
            }
        }
    }

    /**
     * The argument order differs from the first constructor, with options and onSelect first;
     * branch 1 relies on this order when it builds its branch 0 child.
     */
    public ExposedDropdownContent(Object options, Object onSelect, Object value, Object expanded, int caseIndex) {
        super(3);
        this.caseIndex = caseIndex;
        this.options = options;
        this.onSelect = onSelect;
        this.value = value;
        this.expanded = expanded;
    }

}
