/*
 * Runnable whose constructor picks one of two jobs through kind. Kind 0 shows the stored message
 * as a long Toast on the PhotoUploadService's application context. Kind 1 calls U3.b_2.a with the
 * stored Context and passes the result to the Md listener's a, or passes the caught exception to
 * its b.
 */
package dalvenor.kamap.spolecznosciowe;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Md;

import java.io.IOException;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object data;
    public final Object target;

    public DeferredTask(PhotoUploadService context, String message) {
        this.kind = 0;
        this.target = context;
        this.data = message;
    }

    public DeferredTask(Context context, Md listener) {
        this.kind = 1;
        this.data = context;
        this.target = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Toast needs a thread with a Looper, so a kind 0 task must run on one, such as
                // the main thread.
                Toast.makeText(((PhotoUploadService) this.target).getApplicationContext(), (String) this.data, Toast.LENGTH_LONG).show();
                return;
            default:
                Md listener = (Md) this.target;
                try {
                    listener.a(U3.b_2.a((Context) this.data));
                } catch (IOException | IllegalStateException | s4.g_2 e) {
                    listener.b(e);
                    a4.h.g("Exception while getting advertising Id info", e);
                }
                return;
        }
    }
}
