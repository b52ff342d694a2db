/*
 * Builds a confirmation button for a dialog through i. Unless the skip check passes, i obtains a
 * click action from the composer's stored value and passes it, together with an
 * ActionButtonContent label wrapped by e0.f_2.d, to p0_2.b. The two variants differ only in the
 * DialogDismissAction variant (3 or 5), the label variant (0 or 1) and the keys; both labels
 * resolve to button_ok.
 */
package app.dropdown;

import T.p0_2;

import android.content.Context;

import app.dialogs.DialogDismissAction;

public final class ConfirmDialogContent extends Q7.k implements P7.e_2 {
   public final int variant;
   /**
    * Wrapped by each DialogDismissAction built here; a different callback instance makes
    * composer.g report a change and leads to a new action.
    */
   public final P7.a_2 onDismiss;
   public final Context context;

   public ConfirmDialogContent(P7.a_2 onDismiss, Context context, int variant) {
      super(2);
      this.variant = variant;
      this.onDismiss = onDismiss;
      this.context = context;
   }

   @Override
   public final Object i(Object composerArg, Object changed) {
      int variant = this.variant;
      W.q_2 composer = (W.q_2)composerArg;
      switch(variant) {
         case 0:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               // Matched by the r(false) call below on the non-skipped path, with the stored-value
               // lookup in between.
               composer.U(-1165049349);
               P7.a_2 onDismiss = this.onDismiss;
               boolean dismissChanged = composer.g(onDismiss);
               Object cached = composer.K();
               // remember the click action, recreating it only when the callback changed
               if (dismissChanged || cached == W.m_2.a) {
                  // Also rebuilt when K returns W.m_2.a, not only when composer.g reports a
                  // change; e0 stores the new action so later calls can reuse it.
                  cached = new DialogDismissAction(onDismiss, 3);
                  composer.e0(cached);
               }

               P7.a_2 onClick = (P7.a_2)cached;
               composer.r(false);
               // Variant 0 pairs DialogDismissAction variant 3 with label variant 0.
               p0_2.b(onClick, null, false, null, null, null, null, null, null, e0.f_2.d(467226195, new ActionButtonContent(this.context, 0), composer), composer, 805306368, 510);
            }

            return C7.p_2.a;
         default:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               composer.U(-1165035269);
               P7.a_2 onDismiss = this.onDismiss;
               boolean dismissChanged = composer.g(onDismiss);
               Object cached = composer.K();
               if (dismissChanged || cached == W.m_2.a) {
                  cached = new DialogDismissAction(onDismiss, 5);
                  composer.e0(cached);
               }

               P7.a_2 onClick = (P7.a_2)cached;
               composer.r(false);
               // Any variant other than 0 lands here and pairs DialogDismissAction variant 5 with
               // label variant 1.
               p0_2.b(onClick, null, false, null, null, null, null, null, null, e0.f_2.d(-249395670, new ActionButtonContent(this.context, 1), composer), composer, 805306368, 510);
            }

            return C7.p_2.a;
      }
   }
}
