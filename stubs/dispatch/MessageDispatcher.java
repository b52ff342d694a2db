// Stand-in for a Compose message dispatcher, renamed: runs posted work on the main looper.
package dispatch;

import android.os.Handler;
import android.os.Looper;

public class MessageDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
