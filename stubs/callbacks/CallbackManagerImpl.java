// Stand-in for the Facebook SDK's CallbackManagerImpl, under the invented name the app uses: result handlers by request code.
package callbacks;

import android.content.Intent;

import java.util.HashMap;

public class CallbackManagerImpl {
    public static final StaticRegistry staticRegistry = new StaticRegistry();

    public final HashMap<Integer, Object> callbacks = new HashMap<>();

    /** True when a handler is registered for the request code; the handlers here get no Facebook result to read. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return callbacks.containsKey(requestCode) || staticRegistry.callbacks.containsKey(requestCode);
    }

    public static final class StaticRegistry {
        public final HashMap<Integer, Object> callbacks = new HashMap<>();

        public synchronized void registerStaticCallback(int requestCode, Object callback) {
            if (!callbacks.containsKey(requestCode)) {
                callbacks.put(requestCode, callback);
            }
        }
    }
}
