/*
 * Builds the save-route screen's Compose alert dialogs. Each dialog keeps a remembered shown flag
 * that starts true, is cleared through DialogClose, and the dialog is drawn only while it is true.
 * SaveRouteDialog also remembers exported, done and invalid flags and hands them to
 * RouteExportContinuation as its Save action. Below the form it draws whichever message dialog
 * those flags pick. The three messages share messageDialog and differ only in the variant numbers
 * they pass.
 */
package app.route.ui;

import android.content.Context;

import androidx.compose.material3.AndroidAlertDialog_androidKt;

import app.dropdown.ActionButtonContent;
import app.dropdown.AlertMessageContent;
import app.dropdown.ConfirmDialogContent;
import app.dropdown.ExpandedStateToggle;
import app.dropdown.FileTypePickerContent;
import app.menu.DismissMenuAction;
import app.model.FileType;
import app.route.export.RouteExportContinuation;
import app.runtime.Params;
import app.runtime.Policy;
import app.viewmodel.RoutesViewModel;

/**
 * Dialogs of the save-route screen: the file type choice, the save form with its Save and Cancel
 * buttons, and the success, failure and invalid-name messages shown after Save.
 */
public abstract class RouteDialogs {

    // Asks for the file type; a picked type goes to the view model's sorter (FileTypeSelectAction).
    public static final void FileTypeDialog(Context context, RoutesViewModel viewModel, W.q_2 composer, int changed) {
        W.Y_2 shown = rememberState(composer, Boolean.TRUE);
        // selected starts at the sorter's exportFormat. Its value is passed to the picker, and
        // onTypeSelected writes a picked type back into it.
        W.Y_2 selected = rememberState(composer, viewModel.sorter.exportFormat);
        if ((Boolean) shown.getValue()) {
            P7.a_2 close = new DialogClose(shown);
            P7.c_2 onTypeSelected = new StateSetter(selected);
            // onTypeChanged writes to a second remembered state, also seeded from exportFormat,
            // and not to selected.
            P7.c_2 onTypeChanged = new StateSetter(rememberState(composer, viewModel.sorter.exportFormat));
            AndroidAlertDialog_androidKt.AlertDialog(close, e0.f_2.d(-1, new ConfirmDialogContent(close, context, 0), composer), null, null, null,
                    e0.f_2.d(-2, new FileTypePickerContent(context, (FileType) selected.getValue(), onTypeSelected, onTypeChanged, viewModel), composer),
                    null, composer, 0);
        }
    }

    public static final void SaveSuccessDialog(Context context, RoutesViewModel viewModel, W.q_2 composer, int changed) {
        messageDialog(context, composer, 0, 1, 0);
    }

    public static final void SaveFailedDialog(Context context, RoutesViewModel viewModel, W.q_2 composer, int changed) {
        messageDialog(context, composer, 2, 3, 0);
    }

    /**
     * Unlike the two save results, this message uses ConfirmDialogContent variant 1 for its
     * button.
     */
    public static final void InvalidFileNameDialog(Context context, RoutesViewModel viewModel, W.q_2 composer, int changed) {
        messageDialog(context, composer, 4, 5, 1);
    }

    /**
     * The save form: the five "friendly for" checkboxes, Save and Cancel. Save validates the file
     * name and writes the route (RouteExportContinuation case 4); its result picks the message shown.
     */
    public static final void SaveRouteDialog(Context context, RoutesViewModel viewModel, W.q_2 composer, int changed) {
        // These three flags start false and are shared with the Save action. The checks after the
        // form read them on each composition to decide which message dialogs appear.
        W.Y_2 exported = rememberState(composer, Boolean.FALSE);
        W.Y_2 done = rememberState(composer, Boolean.FALSE);
        W.Y_2 invalid = rememberState(composer, Boolean.FALSE);
        W.Y_2 shown = rememberState(composer, Boolean.TRUE);
        if ((Boolean) shown.getValue()) {
            // Save fills the confirm-button slot, Cancel the dismiss-button slot, and the form the
            // text slot.
            P7.a_2 save = new RouteExportContinuation(viewModel, exported, done, invalid, 4);
            P7.e_2 form = new FormContent(viewModel);
            AndroidAlertDialog_androidKt.AlertDialog(new DialogClose(shown),
                    e0.f_2.d(-3, new ButtonContent(save, new ActionButtonContent(context, 2)), composer), null,
                    e0.f_2.d(-4, new ButtonContent(new DialogClose(shown), new ActionButtonContent(context, 3)), composer), null, null,
                    e0.f_2.d(-5, form, composer), composer, 0);
        }
        // done picks between the two results by exported, so done true with exported false shows
        // SaveFailedDialog. Each message has its own shown flag, so closing it hides it even while
        // done stays true.
        if ((Boolean) done.getValue()) {
            if ((Boolean) exported.getValue()) {
                SaveSuccessDialog(context, viewModel, composer, 0);
            } else {
                SaveFailedDialog(context, viewModel, composer, 0);
            }
        }
        // invalid is checked on its own, so its message can appear together with a result dialog,
        // and also after the form has closed.
        if ((Boolean) invalid.getValue()) {
            InvalidFileNameDialog(context, viewModel, composer, 0);
        }
    }

    // A message dialog: title and text variants of AlertMessageContent, and an OK button.
    private static void messageDialog(Context context, W.q_2 composer, int titleVariant, int textVariant, int buttonVariant) {
        W.Y_2 shown = rememberState(composer, Boolean.TRUE);
        if ((Boolean) shown.getValue()) {
            P7.a_2 close = new DialogClose(shown);
            // Title and text are two AlertMessageContent variants; SaveFailedDialog, for example,
            // shows variant 2 as the title and 3 as the text.
            AndroidAlertDialog_androidKt.AlertDialog(close, e0.f_2.d(-6, new ConfirmDialogContent(close, context, buttonVariant), composer), null, null, null,
                    e0.f_2.d(-7, new AlertMessageContent(context, titleVariant), composer),
                    e0.f_2.d(-8, new AlertMessageContent(context, textVariant), composer), composer, 0);
        }
    }

    // remember { mutableStateOf(initial) }
    private static W.Y_2 rememberState(W.q_2 composer, Object initial) {
        // When K returns W.m_2.a, a new state is made with structural policy and stored with e0.
        // Any other returned object is reused, so initial counts only the first time.
        Object remembered = composer.K();
        if (remembered == W.m_2.a) {
            remembered = Params.stateOf(initial, Policy.STRUCTURAL);
            composer.e0(remembered);
        }
        return (W.Y_2) remembered;
    }

    // Closes a dialog by clearing its shown state.
    private static final class DialogClose extends Q7.k implements P7.a_2 {
        private final DismissMenuAction dismiss;

        DialogClose(W.Y_2 shown) {
            // The number given to super matches how many arguments the overridden method takes:
            // none for c here, one for j in StateSetter, and two for i in ButtonContent and
            // FormContent.
            super(0);
            this.dismiss = new DismissMenuAction(shown, 1);
        }

        @Override
        public Object c() {
            return dismiss.invoke();
        }
    }

    // Keeps a picked value in a state.
    private static final class StateSetter extends Q7.k implements P7.c_2 {
        private final W.Y_2 state;

        StateSetter(W.Y_2 state) {
            super(1);
            this.state = state;
        }

        @Override
        public Object j(Object value) {
            state.setValue(value);
            return C7.p_2.a;
        }
    }

    // A dialog button: onClick with its label content.
    private static final class ButtonContent extends Q7.k implements P7.e_2 {
        private final P7.a_2 onClick;
        private final ActionButtonContent label;

        ButtonContent(P7.a_2 onClick, ActionButtonContent label) {
            super(2);
            this.onClick = onClick;
            this.label = label;
        }

        @Override
        public Object i(Object composer, Object changed) {
            // onClick and the label, wrapped by e0.f_2.d, are passed to T.p0_2.b, and the other
            // slots are left null.
            T.p0_2.b(onClick, null, false, null, null, null, null, null, null, e0.f_2.d(-9, label, (W.q_2) composer), composer, 805306368, 510);
            return C7.p_2.a;
        }
    }

    // The form of the save dialog: one checkbox per "friendly for" flag of the sorter.
    private static final class FormContent extends Q7.k implements P7.e_2 {
        private final RoutesViewModel viewModel;

        FormContent(RoutesViewModel viewModel) {
            super(2);
            this.viewModel = viewModel;
        }

        @Override
        public Object i(Object composer, Object changed) {
            W.q_2 c = (W.q_2) composer;
            // The array order fixes the index each toggle gets: 0 on foot, 1 cyclist, 2 scooter, 3
            // stroller, 4 disabled. Each toggle's state is seeded from the sorter flag only when
            // it is first remembered.
            boolean[] flags = {viewModel.sorter.isOnFoot, viewModel.sorter.isForCyclist, viewModel.sorter.isForScooter,
                    viewModel.sorter.isForStroller, viewModel.sorter.isForDisabled};
            for (int i = 0; i < flags.length; i++) {
                new ExpandedStateToggle(i, rememberState(c, flags[i]), viewModel).i(c, 0);
            }
            return C7.p_2.a;
        }
    }
}
