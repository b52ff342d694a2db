// Stand-in for Compose's mutableStateOf, under the invented name the app uses.
package runtime;

public final class StateFactory {
    public static MutableStateValue mutableStateOf(Object value, EqualityPolicy policy) {
        return new MutableStateValue(value);
    }
}
