// Stand-in for Crashlytics' current-time provider under a readable name.
package providers;

public class ValueProvider {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }
}
