// Stand-in for Kotlin's Continuation under a readable name.
package app.coroutine;

public interface Continuation {
}
