// Stand-in for Twitter Kit's logger access (Twitter.getLogger), under the invented name the app uses.
package twitterlog;

import android.util.Log;

public final class TwitterLogs {
    private static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        public void a(String tag, String text, Throwable error) {
            Log.e(tag, String.valueOf(text), error);
        }
    }
}
