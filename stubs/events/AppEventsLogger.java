// Stand-in for the Facebook SDK's AppEventsLogger, under the invented name the app uses: nothing is logged or sent.
package events;

import android.app.Application;

public final class AppEventsLogger {
    public static void activateApp(Application application, String applicationId) {
    }
}
