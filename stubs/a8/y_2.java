// Stand-in for kotlinx.coroutines' CoroutineScope, renamed by R8.
package a8;

public interface y_2 {
}
