/*
 * Change handler for route filter inputs: each branch updates its MutableState, then replaces the
 * view model's sorter with a RouteInfo.copy that takes one field from the state just written.
 * Branches 0, 1 and the default take a TextFieldValue and copy its plain text into three different
 * argument slots. Branches 2 through 6 take a Boolean but flip the stored Boolean instead of using
 * it, then copy the result into one of five flag slots. Each branch passes its own final int
 * alongside its slot.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import app.route.RouteInfo;
import app.viewmodel.RoutesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsChangeHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final MutableState state;
    public final RoutesViewModel model;

    public SettingsChangeHandler(int caseIndex, MutableState state, RoutesViewModel model) {
        super(1);
        this.caseIndex = caseIndex;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: {
                TextFieldValue newText = (TextFieldValue) p1;
                Intrinsics.checkNotNullParameter(newText, "newText");
                // The state is written first and read back on the next line, so the sorter gets
                // exactly the text the field now holds.
                this.state.setValue(newText);
                // The text goes into the tenth argument; branch 1 uses the twelfth and the default
                // branch the eleventh.
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, false, false, false, false, false, ((TextFieldValue) this.state.getValue()).annotatedString.text, null, null, 14335);
                return Unit.INSTANCE;
            }
            case 1: {
                TextFieldValue newText2 = (TextFieldValue) p1;
                Intrinsics.checkNotNullParameter(newText2, "newText");
                this.state.setValue(newText2);
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, false, false, false, false, false, null, null, ((TextFieldValue) this.state.getValue()).annotatedString.text, 8191);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Boolean) p1).getClass();
                // p1 is only null-checked on the line above. The new value is the negation of the
                // stored one, so a stored false becomes true whatever was passed, and the state
                // and the control must start in sync.
                this.state.setValue(!(Boolean) this.state.getValue());
                // Branch 2 sets the fourth argument, and branches 4, 3, 5 and 6 set the fifth,
                // sixth, seventh and eighth in that order.
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, (Boolean) this.state.getValue(), false, false, false, false, null, null, null, 16375);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Boolean) p1).getClass();
                this.state.setValue(!(Boolean) this.state.getValue());
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, false, false, (Boolean) this.state.getValue(), false, false, null, null, null, 16351);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Boolean) p1).getClass();
                this.state.setValue(!(Boolean) this.state.getValue());
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, false, (Boolean) this.state.getValue(), false, false, false, null, null, null, 16367);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Boolean) p1).getClass();
                this.state.setValue(!(Boolean) this.state.getValue());
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, false, false, false, (Boolean) this.state.getValue(), false, null, null, null, 16319);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Boolean) p1).getClass();
                this.state.setValue(!(Boolean) this.state.getValue());
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, false, false, false, false, (Boolean) this.state.getValue(), null, null, null, 16255);
                return Unit.INSTANCE;
            }
            default: {
                TextFieldValue newText3 = (TextFieldValue) p1;
                Intrinsics.checkNotNullParameter(newText3, "newText");
                this.state.setValue(newText3);
                this.model.sorter = RouteInfo.copy(this.model.sorter, null, null, null, false, false, false, false, false, null, ((TextFieldValue) this.state.getValue()).annotatedString.text, null, 12287);
                return Unit.INSTANCE;
            }
        }
    }
}
