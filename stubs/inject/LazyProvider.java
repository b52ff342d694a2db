// Stand-in for Firebase components' Provider under a readable name; only the members the app calls.
package inject;

public interface LazyProvider {
    Object get();
}
