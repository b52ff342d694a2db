// Stand-in for Compose's constant State, under the invented name the app uses.
package state;

import runtime.StateValue;

public class ConstantState implements StateValue {
    public final Object value;

    public ConstantState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
