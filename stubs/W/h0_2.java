// Stand-in for Compose's State (as read by the route screens), renamed by R8.
package W;

public interface h0_2<T> extends U0_2<T>, androidx.compose.runtime.MutableState<T> {
}
