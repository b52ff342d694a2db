// Stand-in for AndroidX FragmentManager, renamed by R8 (d = back stack, w = enqueueAction); kept by its host Activity.
package V1;

import android.app.Activity;

import java.util.ArrayList;

public class J_2 {
    public final Activity host;
    // back stack entries, null while nothing was added
    public ArrayList d;

    public J_2(Activity host) {
        this.host = host;
    }

    /** findFragmentByTag over the host's platform fragments. */
    public final s C(String tag) {
        android.app.Fragment fragment = host.getFragmentManager().findFragmentByTag(tag);
        return fragment instanceof s ? (s) fragment : null;
    }

    /** Runs the action at once; the host's UI thread is the only caller. */
    public final void w(I_2 action, boolean allowStateLoss) {
        action.run();
    }
}
