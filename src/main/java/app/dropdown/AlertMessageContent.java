/*
 * Supplies the text shown in an alert through i, which casts its first argument to a composer and
 * reads the second as change flags. Unless the skip check passes, i resolves one string resource
 * through the held Context and passes it with the composer to S0_2.b. The variant picks the
 * resource: 0 success_alert, 1 routes_save_file_success, 2 and 4 fail_alert, 3
 * routes_save_file_failed, and any other value sciezka_nieprawidlowa_nazwa_pliku.
 */
package app.dropdown;

import kotlin.jvm.internal.Intrinsics;
import T.S0_2;

import android.content.Context;

import dalvenor.kamap.R;

// Alert title and message texts; the variant selects the text
public final class AlertMessageContent extends Q7.k implements P7.e_2 {
   /**
    * Fixed at construction; a value above 4 or below 0 falls to the default branch, so it selects
    * sciezka_nieprawidlowa_nazwa_pliku.
    */
   public final int variant;
   /**
    * Only used for getString on non-skipped calls; the text is looked up fresh each time rather
    * than kept.
    */
   public final Context context;

   public AlertMessageContent(Context context, int variant) {
      super(2);
      this.variant = variant;
      this.context = context;
   }

   @Override
   public final Object i(Object composerArg, Object changed) {
      // Copied to a local once, so the switch sees a single value for the whole call.
      int variant = this.variant;
      W.q_2 composer = (W.q_2)composerArg;
      switch(variant) {
         case 0:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               String text = this.context.getString(R.string.success_alert);
               // Throws if getString returned null, which keeps a null text from reaching S0_2.b
               // in every branch.
               Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
               S0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            // Each case returns C7.p_2.a on both the skipped and the non-skipped path.
            return C7.p_2.a;
         case 1:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               String text = this.context.getString(R.string.routes_save_file_success);
               Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
               S0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         case 2:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               String text = this.context.getString(R.string.fail_alert);
               Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
               S0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         case 3:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               String text = this.context.getString(R.string.routes_save_file_failed);
               Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
               S0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         // Variant 4 resolves the same fail_alert resource as variant 2, so the two show identical
         // text.
         case 4:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               String text = this.context.getString(R.string.fail_alert);
               Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
               S0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
         // Catches every variant outside 0 to 4.
         default:
            if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
               composer.P();
            } else {
               String text = this.context.getString(R.string.sciezka_nieprawidlowa_nazwa_pliku);
               Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
               S0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return C7.p_2.a;
      }
   }
}
