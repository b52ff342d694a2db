/*
 * Fetches the view model from the hosting activity on each composition and passes it, with the
 * stored context and flags, to two route dialogs in turn. The composer.P() branch draws neither
 * dialog.
 */
package C;

import android.app.Activity;
import android.content.Context;

import app.route.ui.RouteDialogs;
import app.viewmodel.RoutesViewModel;
import dalvenor.kamap.routes.activity.SaveRouteActivity;

// Root content of the save-route screen: the file type dialog and the save form over the activity's view model
public final class ScreenContent extends Q7.k implements P7.e_2 {
   public final Context context;
   public final int changed;
   public final Activity activity;

   public ScreenContent(Context context, int changed, Activity activity) {
      super(2);
      this.context = context;
      this.changed = changed;
      this.activity = activity;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      W.q_2 composer = (W.q_2)composerArg;
      // Only when changedArg masked with 11 gives 2 (2 or 6 qualify; 3 and 10 do not) and
      // composer.A() is true is the composer.P() branch taken.
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.A()) {
         composer.P();
      } else {
         // The cast throws ClassCastException unless activity is a SaveRouteActivity; both dialogs
         // then get this same view model instance.
         RoutesViewModel viewModel = (RoutesViewModel)((SaveRouteActivity)this.activity).viewModel.getValue();
         RouteDialogs.FileTypeDialog(this.context, viewModel, composer, this.changed);
         RouteDialogs.SaveRouteDialog(this.context, viewModel, composer, this.changed);
      }
      return C7.p_2.a;
   }
}
