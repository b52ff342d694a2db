// Stand-in for Compose's State under its real name.
package androidx.compose.runtime;

public interface State<T> {
   T getValue();
}
