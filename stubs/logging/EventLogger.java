// Stand-in for the Facebook SDK's AppEventsLogger under a readable name: logs nothing.
package logging;

import android.content.Context;
import android.os.Bundle;

public class EventLogger {
    public EventLogger(Context context, String applicationId) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
