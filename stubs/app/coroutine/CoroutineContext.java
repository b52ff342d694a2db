// Stand-in for Kotlin's CoroutineContext under a readable name.
package app.coroutine;

public interface CoroutineContext {
}
