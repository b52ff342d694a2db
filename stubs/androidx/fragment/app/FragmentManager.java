// Stand-in for AndroidX FragmentManager (not served): hands on to the platform's android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public Fragment findFragmentByTag(String tag) {
        // Asks the platform's manager, unlike AndroidX, which tracks its own fragments.
        android.app.Fragment fragment = platform.findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    public Fragment findFragmentById(int id) {
        android.app.Fragment fragment = platform.findFragmentById(id);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    public int getBackStackEntryCount() {
        return platform.getBackStackEntryCount();
    }

    public void popBackStack() {
        platform.popBackStack();
    }
}
