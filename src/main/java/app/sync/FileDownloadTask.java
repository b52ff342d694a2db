/*
 * Downloads the resource at a URL into a local file on a background thread and, on the main
 * thread, passes that file to a listener, but only when the download succeeded. doInBackground
 * returns true, false, or null, and onPostExecute receives that value. Both callbacks first check
 * SafeInvoker.isBlocked and send any Throwable to SafeInvoker.handleThrowable rather than letting
 * it propagate.
 */
package app.sync;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;
import crashguard.SafeInvoker;

public final class FileDownloadTask extends AsyncTask<String, Void, Boolean> {

    public final String url;
    public final File file;
    public final DownloadProgress listener;

    public FileDownloadTask(String uriStr, File file, DownloadProgress listener) {
        Intrinsics.checkNotNullParameter(uriStr, "uriStr");
        this.url = uriStr;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground(String... args) {
        // When blocked, the result is null rather than false, so onPostExecute must still cope
        // with a null result.
        if (SafeInvoker.isBlocked(this)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                URL myFileUrl = new URL(url);
                URLConnection connection = myFileUrl.openConnection();
                // getContentLength gives -1 when the server sends no length, and the check after
                // the copy then passes on any byte count.
                int length = connection.getContentLength();
                DataInputStream stream = new DataInputStream(myFileUrl.openStream());
                DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[8192];
                long total = 0;
                int read;
                // Copies up to 8192 bytes per read until the stream signals end with -1, counting
                // the bytes actually written.
                while ((read = stream.read(buffer)) != -1) {
                    dataOutputStream.write(buffer, 0, read);
                    total += read;
                }
                stream.close();
                dataOutputStream.flush();
                dataOutputStream.close();
                // A known length that was not reached counts as a truncated download; for example,
                // if length is 10000 and total is 8192, the result is false.
                if (length >= 0 && total < length) {
                    return false;
                }
                return true;
            } catch (Exception unused) {
                return false;
            }
        } catch (Throwable th) {
            SafeInvoker.handleThrowable(this, th);
            return null;
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        if (SafeInvoker.isBlocked(this)) {
            return;
        }
        try {
            // A null result makes unboxing throw, and the outer catch sends that to SafeInvoker.
            boolean isSuccess = success.booleanValue();
            if (!SafeInvoker.isBlocked(this) && isSuccess) {
                try {
                    listener.onDownloaded(file);
                } catch (Throwable th) {
                    SafeInvoker.handleThrowable(this, th);
                }
            }
        } catch (Throwable th2) {
            SafeInvoker.handleThrowable(this, th2);
        }
    }
}
