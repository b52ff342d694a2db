/*
 * Supplies the text of a button through h, which casts its three arguments to a scope, a composer
 * and an int of change flags. Unless the skip check passes, h looks up a string resource through
 * the held Context and hands it with the composer to S0_2.b. The variant fixed at construction
 * picks the resource: 0, 1 and any value other than 2 or 3 give button_ok, 2 gives
 * routes_save_route_btn and 3 gives routes_cancel_btn. ConfirmDialogContent builds instances with
 * variants 0 and 1.
 */
package app.dropdown;

import kotlin.jvm.internal.Intrinsics;
import E.T_2;

import T.S0_2;

import android.content.Context;

import dalvenor.kamap.R;

// Button label content; the variant selects the label text
public final class ActionButtonContent extends Q7.k implements P7.f_2 {
   /**
    * Final and set once, so an instance takes the same switch branch on every call; any value
    * outside 0 to 3 falls to the default branch.
    */
   public final int variant;
   /**
    * Used only for getString; the label is resolved again on each non-skipped call and never
    * cached, so it follows whatever the context resolves at that time.
    */
   public final Context context;

   public ActionButtonContent(Context context, int variant) {
      super(3);
      this.variant = variant;
      this.context = context;
   }

   @Override
   public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            T_2 scope = (T_2)scopeArg;
            W.q_2 composer = (W.q_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Throws NullPointerException when the scope argument is null, before the skip
            // decision is made; the scope is not used after this check.
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            // skip when nothing changed and the composer allows skipping
            if ((changed & 81) == 16 && composer.A()) {
               composer.P();
            } else {
               String label = this.context.getString(R.string.button_ok);
               // Throws if getString returned null, so S0_2.b never receives a null label.
               Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
               S0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            // Every branch returns this same C7.p_2.a value, whether it skipped or passed a label.
            return C7.p_2.a;
         }
         case 1: {
            T_2 scope = (T_2)scopeArg;
            W.q_2 composer = (W.q_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16 && composer.A()) {
               composer.P();
            } else {
               String label = this.context.getString(R.string.button_ok);
               Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
               S0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         }
         // Only variant 2 yields routes_save_route_btn.
         case 2: {
            T_2 scope = (T_2)scopeArg;
            W.q_2 composer = (W.q_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16 && composer.A()) {
               composer.P();
            } else {
               String label = this.context.getString(R.string.routes_save_route_btn);
               Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
               S0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         }
         // Only variant 3 yields routes_cancel_btn.
         case 3: {
            T_2 scope = (T_2)scopeArg;
            W.q_2 composer = (W.q_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16 && composer.A()) {
               composer.P();
            } else {
               String label = this.context.getString(R.string.routes_cancel_btn);
               Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
               S0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         }
         // Reached by every variant other than 0 to 3; it gives the same button_ok label as
         // variants 0 and 1.
         default: {
            T_2 scope = (T_2)scopeArg;
            W.q_2 composer = (W.q_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16 && composer.A()) {
               composer.P();
            } else {
               String label = this.context.getString(R.string.button_ok);
               Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
               S0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         }
      }
   }
}
