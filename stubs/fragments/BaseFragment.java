// Stand-in for AndroidX Fragment's internals, under the invented name the app uses.
package fragments;

import android.content.Intent;

public class BaseFragment {
    public FragmentHost host;

    public FragmentHost.Host requireActivity() {
        if (host == null || host.activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host.activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
