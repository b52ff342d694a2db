// Stand-in for Play services Maps' UiSettings (kind 22): the delegate it talks to.
package holders;

public class DelegateHolder {
    public final int kind;
    public final Object delegate;

    public DelegateHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
