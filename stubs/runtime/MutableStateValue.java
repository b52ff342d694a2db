// Stand-in for Compose's MutableState, under the invented name the app uses.
package runtime;

public class MutableStateValue implements StateValue {
    public Object value;

    public MutableStateValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
