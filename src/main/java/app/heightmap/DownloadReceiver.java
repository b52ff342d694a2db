package app.heightmap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver the 3D screen registers (mode 0) for the screen on and off broadcasts while it is
 * shown. It changes nothing: D3Activity.onStop asks PowerManager about the screen itself.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    public final int mode;

    public DownloadReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
