package app.dialogs;

// Click action of a dialog button: hands the click on to the dialog's dismiss callback
public final class DialogDismissAction extends Q7.k implements P7.a_2 {
   public final P7.a_2 onDismiss;
   public final int variant;

   public DialogDismissAction(P7.a_2 onDismiss, int variant) {
      super(0);
      this.onDismiss = onDismiss;
      this.variant = variant;
   }

   @Override
   public final Object c() {
      this.onDismiss.c();
      return C7.p_2.a;
   }
}
