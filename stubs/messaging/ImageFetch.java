// Stand-in for Firebase Messaging's ImageDownload: the notification image's URL, its download future and task.
package messaging;

import java.net.URL;
import java.util.concurrent.Future;

import tasks.PendingTask;

public class ImageFetch {
    public final URL url;
    public Future<?> future;
    public PendingTask task;

    public ImageFetch(URL url) {
        this.url = url;
    }

    public void close() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
