// Stand-in for the Facebook SDK's FileDownloadTask.Callback, renamed: told of a finished download.
package app.sync;

import java.io.File;

public interface DownloadProgress {
    void onDownloaded(File file);
}
