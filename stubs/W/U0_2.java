// Stand-in for Compose's State, renamed by R8.
package W;

public interface U0_2<T> extends androidx.compose.runtime.State<T> {
}
