// Stand-in for AndroidX core's ActivityRecreator.LifecycleCheckCallbacks, renamed by R8 (b = the token being recreated).
package q1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback here is empty, unlike AndroidX's, which notes when the watched activity starts,
 * pauses and is destroyed.
 */
public class e_2 implements Application.ActivityLifecycleCallbacks {
    public final Activity a;
    public Object b;

    public e_2(Activity activity) {
        this.a = activity;
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
