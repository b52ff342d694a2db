// Stand-in for a Facebook SDK FeatureManager check callback, renamed by R8 (a = the callback, b = the feature).
package l3;

public class y_2 {
    public Callback a;
    public Object b;

    public interface Callback {
        void c(boolean enabled);
    }
}
