// Stand-in for Kotlin's Lazy, renamed; hands on to kotlin.Lazy.
package lazy;

public class LazyValue {
    public final kotlin.Lazy lazy;

    public LazyValue(kotlin.Lazy lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
