// Stand-in for Compose's MutableVector, renamed.
package collections;

public class CommandQueue {
    public Object[] items = new Object[16];
    public int count;

    public void clear() {
        for (int i = 0; i < count; i++) {
            items[i] = null;
        }
        count = 0;
    }
}
