// Stand-in for Firebase Messaging's runnables (29 = download the notification image into the task source).
package runners;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import messaging.ImageFetch;
import tasks.TaskSource;

public class MainThreadRunnable implements Runnable {
    public final Object owner;
    public final int code;
    public final Object value;

    public MainThreadRunnable(Object owner, int code, Object value) {
        this.owner = owner;
        this.code = code;
        this.value = value;
    }

    @Override
    public void run() {
        if (code == 29) {
            TaskSource source = (TaskSource) value;
            try (InputStream in = ((ImageFetch) owner).url.openStream()) {
                // An undecodable image gives a null result here, where Firebase's download throws
                // an IOException.
                source.setResult(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                source.setException(e);
            }
        }
    }
}
