/*
 * Renders one of five toggles chosen by caseIndex. Each case reads the Boolean in the shared Y_2
 * holder and passes it to x_2.a, together with a SettingsChangeHandler built from that holder and
 * the RoutesViewModel. The cases differ only in the handler index, caseIndex plus 2, so 2 through
 * 6.
 */
package app.dropdown;

import T.x_2;

import W.Y_2;

import app.viewmodel.RoutesViewModel;

public final class ExpandedStateToggle extends Q7.k implements P7.e_2 {
  public final int caseIndex;
  /**
   * Holds the Boolean shown as the toggle value; the same holder is handed to each
   * SettingsChangeHandler.
   */
  public final Y_2 expandedState;
  public final RoutesViewModel owner;

  /**
   * Argument order is index, holder, model, whereas DropdownMenuContent takes its index last.
   */
  public ExpandedStateToggle(int i, Y_2 state, RoutesViewModel model) {
    super(2);
    this.caseIndex = i;
    this.expandedState = state;
    this.owner = model;
  }

  /**
   * Despite the parameter names, the first argument is the composer and the second is the int flag
   * mask.
   */
  @Override
  public final Object i(Object $this$TextButton, Object $composer) {
    switch (this.caseIndex) {
      case 0: {
        W.q_2 $composer_1 = (W.q_2) $this$TextButton;
        // Returns after P() when the flags masked with 11 equal 2 and A() is true. For example,
        // flags 2 and 6 both mask to 2.
        if ((((Number) $composer).intValue() & 11) == 2 && $composer_1.A()) {
           $composer_1.P();
           return C7.p_2.a;
        }
    
        Y_2 state = this.expandedState;
        boolean value = ((Boolean) state.getValue()).booleanValue();
        SettingsChangeHandler onCheckedChange = new SettingsChangeHandler(2, state, this.owner);
    
        // Value goes first and handler second; the remaining slots are null or false, and the flag
        // is 0.
        x_2.a(value, onCheckedChange, null, false, null, null, $composer_1, 0);
    
        return C7.p_2.a;
      }
      case 1: {
        W.q_2 $composer_1 = (W.q_2) $this$TextButton;
        if ((((Number) $composer).intValue() & 11) == 2 && $composer_1.A()) {
           $composer_1.P();
           return C7.p_2.a;
        }
    
        Y_2 state = this.expandedState;
        boolean value = ((Boolean) state.getValue()).booleanValue();
        SettingsChangeHandler onCheckedChange = new SettingsChangeHandler(3, state, this.owner);
    
        x_2.a(value, onCheckedChange, null, false, null, null, $composer_1, 0);
    
        return C7.p_2.a;
      }
      case 2: {
        W.q_2 $composer_1 = (W.q_2) $this$TextButton;
        if ((((Number) $composer).intValue() & 11) == 2 && $composer_1.A()) {
           $composer_1.P();
           return C7.p_2.a;
        }
    
        Y_2 state = this.expandedState;
        boolean value = ((Boolean) state.getValue()).booleanValue();
        SettingsChangeHandler onCheckedChange = new SettingsChangeHandler(4, state, this.owner);
    
        x_2.a(value, onCheckedChange, null, false, null, null, $composer_1, 0);
    
        return C7.p_2.a;
      }
      case 3: {
        W.q_2 $composer_1 = (W.q_2) $this$TextButton;
        if ((((Number) $composer).intValue() & 11) == 2 && $composer_1.A()) {
           $composer_1.P();
           return C7.p_2.a;
        }
    
        Y_2 state = this.expandedState;
        boolean value = ((Boolean) state.getValue()).booleanValue();
        SettingsChangeHandler onCheckedChange = new SettingsChangeHandler(5, state, this.owner);
    
        x_2.a(value, onCheckedChange, null, false, null, null, $composer_1, 0);
    
        return C7.p_2.a;
      }
      // Any caseIndex outside 0-3 uses handler index 6.
      default: {
        W.q_2 $composer_1 = (W.q_2) $this$TextButton;
        if ((((Number) $composer).intValue() & 11) == 2 && $composer_1.A()) {
           $composer_1.P();
           return C7.p_2.a;
        }
    
        Y_2 state = this.expandedState;
        boolean value = ((Boolean) state.getValue()).booleanValue();
        SettingsChangeHandler onCheckedChange = new SettingsChangeHandler(6, state, this.owner);
    
        x_2.a(value, onCheckedChange, null, false, null, null, $composer_1, 0);
    
        return C7.p_2.a;
      }
    }
  }
}
