package app.callbacks;

import android.util.Log;

import app.core2.MapLoadTask;
import dalvenor.kamap_pro.c_act_kamap;
import tasks.CompletionListener;
import tasks.PendingTask;

/**
 * Listener for a finished task, chosen by kind: 17 takes the push token of the main screen and
 * sends it with the version check (MapLoadTask 0).
 */
public final class CallbackAdapter implements CompletionListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void removeTask(PendingTask task) {
        if (kind == 17) {
            if (!task.isSuccessful()) {
                Log.w("c_act_kamap", "Fetching FCM registration token failed", task.getException());
                return;
            }
            String token = (String) task.getResult();
            new MapLoadTask((c_act_kamap) target, 0).execute(new String[]{token});
        }
    }
}
