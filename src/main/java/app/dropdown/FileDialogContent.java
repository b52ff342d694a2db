/*
 * Forwards a call to one of five RouteDialogs functions, chosen by the variant: 0 FileTypeDialog,
 * 1 SaveSuccessDialog, 2 SaveFailedDialog, 3 InvalidFileNameDialog, any other value
 * SaveRouteDialog. Each receives the stored context, view model and composer.
 */
package app.dropdown;

import android.content.Context;

import app.route.ui.RouteDialogs;
import app.viewmodel.RoutesViewModel;

// Recomposition entry for the route dialogs; the variant selects the dialog
public final class FileDialogContent extends Q7.k implements P7.e_2 {
   public final int variant;
   public final Context context;
   public final RoutesViewModel viewModel;
   /**
    * Flags captured at construction; these, not the flags passed to i, are what reaches the dialog
    * function.
    */
   public final int changed;

   public FileDialogContent(Context context, RoutesViewModel viewModel, int changed, int variant) {
      super(2);
      this.variant = variant;
      this.context = context;
      this.viewModel = viewModel;
      this.changed = changed;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      int variant = this.variant;
      W.q_2 composer = (W.q_2)composerArg;
      ((Number)changedArg).intValue();
      switch(variant) {
         case 0:
            // The low bit is forced on before W.d_2.U; for example changed 6 becomes 6 | 1 = 7,
            // and a value that already has it, like 7, stays 7.
            RouteDialogs.FileTypeDialog(this.context, this.viewModel, composer, W.d_2.U(this.changed | 1));
            return C7.p_2.a;
         case 1:
            RouteDialogs.SaveSuccessDialog(this.context, this.viewModel, composer, W.d_2.U(this.changed | 1));
            return C7.p_2.a;
         case 2:
            RouteDialogs.SaveFailedDialog(this.context, this.viewModel, composer, W.d_2.U(this.changed | 1));
            return C7.p_2.a;
         case 3:
            RouteDialogs.InvalidFileNameDialog(this.context, this.viewModel, composer, W.d_2.U(this.changed | 1));
            return C7.p_2.a;
         default:
            RouteDialogs.SaveRouteDialog(this.context, this.viewModel, composer, W.d_2.U(this.changed | 1));
            return C7.p_2.a;
      }
   }
}
