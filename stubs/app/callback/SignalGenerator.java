// Stand-in for Google Mobile Ads' SignalGeneratorImpl under a readable name; nothing is collected, so its switches stay off.
package app.callback;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public boolean collectAllowed;
    public boolean collectAllowedB;
    public List uriFilterA;
    public List uriFilterB;
    public List filterC;
    public List filterD;
    public String paramKey = "ms";
    public final AtomicInteger counter = new AtomicInteger();
    public UrlCallback callback;
    public Object eventSink;
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final java.util.concurrent.atomic.AtomicBoolean webViewReady = new java.util.concurrent.atomic.AtomicBoolean();

    /** No SDK core web view exists here, so nothing is started. */
    public void initializeWebView() {
    }

    public interface UrlCallback {
        void a(String url, Object extra);
    }

    /** True when the URI's host ends with one of the hosts and its path holds one of the path parts. */
    public static boolean matchesFilter(Uri uri, List hosts, List paths) {
        if (uri == null || hosts == null || paths == null) {
            return false;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        boolean hostMatches = false;
        for (Object h : hosts) {
            if (host != null && host.endsWith(String.valueOf(h))) {
                hostMatches = true;
                break;
            }
        }
        if (!hostMatches) {
            return false;
        }
        for (Object p : paths) {
            if (path != null && path.contains(String.valueOf(p))) {
                return true;
            }
        }
        return false;
    }

    public static Uri appendParam(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }
}
