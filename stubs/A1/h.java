// Stand-in for AndroidX ContextCompat, renamed by R8 (l = startForegroundService); hands on to the platform's Context.startForegroundService.
package A1;

import android.content.Context;
import android.content.Intent;

public class h {
    public static void l(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
