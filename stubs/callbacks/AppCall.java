// Stand-in for the Facebook SDK's AppCall, under the invented name the app uses.
package callbacks;

import android.content.Intent;

public class AppCall {
    public Intent intent;
    public int requestCode;
    public boolean pending;

    public AppCall(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setPending() {
        pending = true;
    }
}
