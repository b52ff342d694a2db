// Stand-in for Compose's State, under the invented name the app uses.
package runtime;

public interface StateValue {
    Object getValue();
}
