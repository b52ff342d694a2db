// Stand-in for Compose's MutableState, renamed by R8.
package W;

public interface Y_2<T> extends h0_2<T> {
}
