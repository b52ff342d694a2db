/*
 * Builds one of five composable bodies chosen by caseIndex, all using the owner, selectedState and
 * expandedState fields set in the constructor. Cases 1 and 3 pass the RoutesViewModel label for
 * the value in selectedState to O0_2.b. They then call ExposedDropdownMenuBox.a, whose content is
 * a new DropdownMenuContent with case 0 or 2 that is handed the same model and both holders. Cases
 * 0 and 2 emit one item per enum entry, each pairing an ItemLambda with a RouteExportContinuation
 * click action. The default case reads the three fields as content rather than state.
 */
package app.dropdown;

import kotlin.jvm.internal.Intrinsics;
import C.ItemLambda;
import C.ForwardingFunction;

import E.S_2;
import E.T_2;
import E.u_2;

import app.route.export.RouteExportContinuation;

import P.M_2;
import P.N_2;
import P.O_2;

import T.D0_2;
import T.O0_2;
import T.P_2;

import W.U0_2;
import W.Y_2;
import W.k0_2;
import W.z_2;

import app.model.AgeCategory;
import app.model.Difficulty;
import app.viewmodel.RoutesViewModel;

import p0.K_2;
import p0.L_2;

public final class DropdownMenuContent extends Q7.k implements P7.f_2 {
  // Cases 0-1 build the difficulty dropdown, cases 2-3 the age category dropdown;
  // the default case lays out a row of an optional leading slot, a title and trailing content.
  public final Object owner;
  /**
   * In cases 0-3 this is a Y_2 holding the current Difficulty or AgeCategory, read through
   * getValue. In the default case it is cast to e0.a_2 and shown as the title content.
   */
  public final Object selectedState;
  /**
   * In cases 0-3 this is a Y_2 holding the Boolean passed as the menu's expanded flag. In the
   * default case it is a P7.f_2, wrapped in ForwardingFunction as trailing content.
   */
  public final Object expandedState;
  /**
   * Selects the branch in h; every value outside 0-3 falls to the default layout.
   */
  public final int caseIndex;

  public DropdownMenuContent(Object lambdaOwner, Object selectedStateRef, Object expandedStateRef, int i) {
    super(3);
    this.caseIndex = i;
    this.owner = lambdaOwner;
    this.selectedState = selectedStateRef;
    this.expandedState = expandedStateRef;
  }

  /**
   * Whatever their names say, the three arguments arrive as scope, composer and an int flag mask,
   * and each branch casts them itself.
   */
  @Override
  public final Object h(Object scope, Object $this$items, Object it) {
    switch (this.caseIndex) {
      case 0: {
        u_2 ExposedDropdownMenu = (u_2) scope;
        W.q_2 $composer = (W.q_2) $this$items;
        int $dirty = ((Number) it).intValue();
    
        // With flags 16 or 18, masking with 81 gives 16; if A() is also true, P() runs and no
        // items are built.
        if (($dirty & 81) == 16 && $composer.A()) {
           $composer.P();
           return C7.p_2.a;
        }
    
        // Items follow Difficulty.entries order. Indices 9 and 2 are the ones paired with
        // Difficulty, and each item gets the same model and both holders.
        for (Difficulty difficulty : (Iterable<Difficulty>) Difficulty.entries) {
           RoutesViewModel optionsModel = (RoutesViewModel) this.owner;
           Y_2 state = (Y_2) this.selectedState;
           Y_2 state2 = (Y_2) this.expandedState;
    
           T.k.a(
              e0.f_2.d(567018010, new ItemLambda(optionsModel, 9, difficulty), $composer),
              new RouteExportContinuation(difficulty, optionsModel, state, state2, 2),
              null, null, null, false, null, null, null,
              $composer, 6
           );
        }
        return C7.p_2.a;
      }
      case 1: {
        P_2 ExposedDropdownMenuBox = (P_2) scope;
        W.q_2 $composer = (W.q_2) $this$items;
        int $dirty = ((Number) it).intValue();
    
        int $dirty1 = $dirty;
        // The scope's bits are filled only when the bits in 14 are all clear: 4 if g(scope) is
        // true, else 2. For example, flags 16 with g false become 18.
        if (($dirty1 & 14) == 0) {
           $dirty1 |= ($composer.g(ExposedDropdownMenuBox) ? 4 : 2);
        }
    
        // The field and menu are built unless masking with 91 gives exactly 18 and A() is true.
        // Flags 18 reach the A() test.
        if (($dirty1 & 91) != 18 || !$composer.A()) {
           U0_2 state = (Y_2) this.selectedState;
           Difficulty diff = (Difficulty) state.getValue();
           RoutesViewModel optionsModel = (RoutesViewModel) this.owner;
           String label = optionsModel.difficultyLabel(diff);
           i0.n_2 companion = i0.n_2.b;
           i0.q_2 anchor = ExposedDropdownMenuBox.b().d(androidx.compose.foundation.layout.c_2.a);
           long color = p0.u_2.d;
           K_2 shape = L_2.a;
           // Unlike case 3, the anchored modifier is passed through a_2.a with color p0.u_2.d and
           // shape L_2.a before it reaches the field.
           i0.q_2 fieldModifier = androidx.compose.foundation.a_2.a(anchor, color, shape);
           D0_2 colors = G8.g_2.H($composer);
           Y_2 state2 = (Y_2) this.expandedState;
    
           // T.L_2 index 2 receives the expanded holder, the same one that later drives the menu.
           O0_2.b(label
              , NoOpTextCallback.SECOND
              , fieldModifier, false, true,
              null, null, null,
              null,
              e0.f_2.d(1854156472, new T.L_2(state2, 2), $composer),
              null, null, null, false, null, null, null, false, 0, 0, null, null,
              colors
              , $composer, 805330992, 0, 0);
           boolean expanded = ((Boolean) state2.getValue()).booleanValue();
    
           $composer.U(-307929736);
    
           // T.I_2 is created only when K() yields the W.m_2.a value, and that new object goes to
           // e0. Otherwise whatever K() returned is cast and used as the dismiss callback.
           var onDismiss = $composer.K();
           if (onDismiss == W.m_2.a) {
              onDismiss = new T.I_2(state2, 2);
              $composer.e0(onDismiss);
           }
           $composer.r(false);
    
           var onDismiss2 = (P7.a_2) onDismiss;
           // Menu content is a nested case 0 sharing this model and both holders, so item actions
           // see the same state shown in the field. The last argument keeps 6 and shifts the scope
           // bits into 112: flags 18 give 144, masked to 16, so 22.
           ExposedDropdownMenuBox.a(expanded, onDismiss2
              , androidx.compose.foundation.a_2.a(companion, color, shape), null, false
              , null, 0L, 0.0f, 0.0f
              , null, e0.f_2.d(-1194727363, new DropdownMenuContent(optionsModel, state, state2, 0), $composer)
              , $composer, 432, 6 | ($dirty1 << 3 & 112));
        } else {
           // Reached only when the mask test matches and A() is true; nothing is emitted.
           $composer.P();
        }
    
        return C7.p_2.a;
      }
      case 2: {
        u_2 ExposedDropdownMenu = (u_2) scope;
        W.q_2 $composer = (W.q_2) $this$items;
        int $dirty = ((Number) it).intValue();
    
        if (($dirty & 81) == 16 && $composer.A()) {
           $composer.P();
           return C7.p_2.a;
        }
    
        // Mirrors case 0 for AgeCategory.entries, with indices 10 and 3 in place of 9 and 2.
        for (AgeCategory ageCategory : (Iterable<AgeCategory>) AgeCategory.entries) {
           RoutesViewModel optionsModel = (RoutesViewModel) this.owner;
           Y_2 state = (Y_2) this.selectedState;
           Y_2 state2 = (Y_2) this.expandedState;
    
           T.k.a(
              e0.f_2.d(-1818639470, new ItemLambda(optionsModel, 10, ageCategory), $composer),
              new RouteExportContinuation(ageCategory, optionsModel, state, state2, 3),
              null, null, null, false, null, null, null,
              $composer, 6
           );
        }
        return C7.p_2.a;
      }
      case 3: {
        P_2 ExposedDropdownMenuBox = (P_2) scope;
        W.q_2 $composer = (W.q_2) $this$items;
        int $dirty = ((Number) it).intValue();
    
        int $dirty1 = $dirty;
        if (($dirty1 & 14) == 0) {
           $dirty1 |= ($composer.g(ExposedDropdownMenuBox) ? 4 : 2);
        }
    
        if (($dirty1 & 91) != 18 || !$composer.A()) {
           U0_2 state = (Y_2) this.selectedState;
           AgeCategory category = (AgeCategory) state.getValue();
           RoutesViewModel optionsModel = (RoutesViewModel) this.owner;
           String label = optionsModel.ageLabel(category);
           i0.n_2 companion = i0.n_2.b;
           i0.q_2 anchor = ExposedDropdownMenuBox.b().d(androidx.compose.foundation.layout.c_2.a);
           D0_2 colors = G8.g_2.H($composer);
           Y_2 state2 = (Y_2) this.expandedState;
           
           // Unlike case 1, the field takes the anchored modifier directly, and the color and
           // shape call is applied only to the menu.
           O0_2.b(label
              , NoOpTextCallback.THIRD
              , anchor, false, true,
              null, null, null,
              null,
              e0.f_2.d(1416971124, new T.L_2(state2, 3), $composer),
              null, null, null, false, null, null, null, false, 0, 0, null, null,
              colors
              , $composer, 805330992, 0, 0);
           boolean expanded = ((Boolean) state2.getValue()).booleanValue();
    
           // Same create-once step as case 1, with its own key and T.I_2 index 3.
           $composer.U(-2085119884);
           var onDismiss = $composer.K();
           if (onDismiss == W.m_2.a) {
              onDismiss = new T.I_2(state2, 3);
              $composer.e0(onDismiss);
           }
           $composer.r(false);
    
           var onDismiss2 = (P7.a_2) onDismiss;
           long color = p0.u_2.d;
           K_2 shape = L_2.a;
    
           // Nested content is case 2, so the age items share this model and both holders.
           ExposedDropdownMenuBox.a(expanded, onDismiss2
              , androidx.compose.foundation.a_2.a(companion, color, shape), null, false
              , null, 0L, 0.0f, 0.0f
              , null, e0.f_2.d(-841890631, new DropdownMenuContent(optionsModel, state, state2, 2), $composer)
              , $composer, 432, 6 | ($dirty1 << 3 & 112));
        } else {
           $composer.P();
        }
        return C7.p_2.a;
      }
      // Used for every caseIndex outside 0-3.
      default: {
        T_2 ColumnScope = (T_2) scope;
        W.q_2 $composer = (W.q_2) $this$items;
        int $dirty = ((Number) it).intValue();
    
        int $dirty1 = $dirty;
        // Masks 6 and 19 differ from the dropdown cases. For example, flags 0 with g true become
        // 4, and 4 & 19 is 0, not 18, so the layout is built.
        if (($dirty1 & 6) == 0) {
           $dirty1 |= ($composer.g(ColumnScope) ? 4 : 2);
        }
    
        if (($dirty1 & 19) == 18 && $composer.A()) {
           $composer.P();
           return C7.p_2.a;
        }
    
        i0.h contentAlignment = i0.b_2.G;
        P7.e_2 leadingContent = (P7.e_2) this.owner;
    
        // With no leading content, E.c_2.a is called with P.f_2.c instead. Each branch opens U
        // with its own key, and the single r(false) after them closes either path.
        if (leadingContent == null) {
            $composer.U(1108907693);
            E.c_2.a($composer, P.f_2.c);
        } else {
            $composer.U(1108973289);
    
            S_2 rememberBox = E.P_2.a(E.i_2.a, contentAlignment, $composer, 48);
    
            // The P value is captured before the node starts so it can be compared with K() when
            // the key hash is set.
            int i = $composer.P;
    
            k0_2 composition = $composer.n();
    
            i0.q_2 modifier = i0.a_2.d($composer, P.f_2.d);
    
            var setMeasurePolicy = H0.i_2.b;
            // A W.e_2 is required in a_3; otherwise W.d_2.G() runs, and if it returns, throw null
            // raises a NullPointerException.
            if (!($composer.a_3 instanceof W.e_2)) {
                W.d_2.G();
                throw null;
            }
            $composer.Y();
            if ($composer.O_3) {
                $composer.m(setMeasurePolicy);
            } else {
                $composer.h0();
            }
    
            // Properties are applied in the order measure policy, composition, key hash (only when
            // O_3 is set or K() differs from i), then modifier.
            W.d_2.R(H0.i_2.e, $composer, rememberBox);
            W.d_2.R(H0.i_2.d, $composer, composition);
            var setCompositeKeyHash = H0.i_2.f;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.K(), i)) {
                f2.a_2.v(i, $composer, i, setCompositeKeyHash);
            }
            W.d_2.R(H0.i_2.c, $composer, modifier);
    
            z_2 LocalContentAlpha = P.o_2.a;
            p0.u_2 color = (p0.u_2) $composer.l(P.p_2.a);
            long contentColor = color.a;
    
            P.j_2 colors = (P.j_2) $composer.l(P.l_2.a);
            boolean isLight = colors.c();
            double colorLuminance = L_2.v(contentColor);
            // Alpha is 1.0 when c() is true and luminance is above 0.5, or c() is false and
            // luminance is below 0.5; otherwise it is 0.87. For example, c() true with luminance
            // 0.2 gives 0.87.
            float value = (isLight ? colorLuminance > 0.5d : colorLuminance < 0.5d) ? 1.0f : 0.87f;
            W.d_2.a(LocalContentAlpha.a(value)
               , leadingContent, $composer, 8);
    
            $composer.r(true);
        }
    
        $composer.r(false);
    
        // This box takes its modifier from f2.a_2.F with the column scope, whereas the leading box
        // uses P.f_2.d.
        i0.q_2 modifier2 = f2.a_2.F(ColumnScope, androidx.compose.foundation.layout.c_2.b);
    
        S_2 rememberBox = E.P_2.a(E.i_2.a, contentAlignment, $composer, 48);
        int i = $composer.P;
    
        k0_2 composition = $composer.n();
    
        i0.q_2 modifier3 = i0.a_2.d($composer, modifier2);
    
        var setMeasurePolicy = H0.i_2.b;
        if (!($composer.a_3 instanceof W.e_2)) {
            W.d_2.G();
            throw null;
        }
        $composer.Y();
    
        if ($composer.O_3) {
            $composer.m(setMeasurePolicy);
        } else {
            $composer.h0();
        }
        W.d_2.R(H0.i_2.e, $composer, rememberBox);
        W.d_2.R(H0.i_2.d, $composer, composition);
        var setCompositeKeyHash = H0.i_2.f;
        if ($composer.O_3 || !Intrinsics.areEqual($composer.K(), i)) {
            f2.a_2.v(i, $composer, i, setCompositeKeyHash);
        }
        W.d_2.R(H0.i_2.c, $composer, modifier3);
    
        // Here selectedState is wrapped by P.d_2 index 0 and shown under M_2.a with field f of the
        // N_2 read from O_2.b.
        M_2.a(((N_2) $composer.l(O_2.b)).f, e0.f_2.d(-1654084516
           , new P.d_2((e0.a_2) this.selectedState, 0)
           , $composer)
           , $composer, 48);
    
        $composer.r(true);
    
        z_2 LocalContentAlpha = P.o_2.a;
    
        p0.u_2 color = (p0.u_2) $composer.l(P.p_2.a);
        long contentColor = color.a;
    
        P.j_2 colors = (P.j_2) $composer.l(P.l_2.a);
        
        boolean isLight = colors.c();
        double colorLuminance = L_2.v(contentColor);
        // Same test as the leading alpha but with a lower pair, 0.74 and 0.6. For example, c()
        // false with luminance 0.8 gives 0.6.
        float value = (isLight ? colorLuminance > 0.5d : colorLuminance < 0.5d) ? 0.74f : 0.6f;
        // Trailing content is expandedState forwarded through ForwardingFunction index 6.
        W.d_2.a(LocalContentAlpha.a(value)
           , e0.f_2.d(2129753671
           , new ForwardingFunction(6, (P7.f_2) this.expandedState)
           , $composer)
           , $composer, 56);
        return C7.p_2.a;
      }
    }
  }
}
