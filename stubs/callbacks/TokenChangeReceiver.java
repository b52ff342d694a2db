// Stand-in for the Facebook SDK's ProfileTracker/AccessTokenTracker receiver, under the invented name the app uses.
package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TokenChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
