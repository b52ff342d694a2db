// Stand-in for EmojiCompat's InitCallback of the emoji state, under the invented name the app uses.
package loading;

import runtime.MutableStateValue;

public class LoadCallback {
    public final MutableStateValue state;
    public final Object owner;

    public LoadCallback(MutableStateValue state, Object owner) {
        this.state = state;
        this.owner = owner;
    }
}
