// Stand-in for Compose's text-input binding, renamed.
package binding;

public class InputBinding {
    public Object immProvider;
    public Object view;
    public Object holder;
}
