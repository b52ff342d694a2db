// Stand-in for AndroidX FragmentActivity (not served): a platform Activity whose fragments are the platform's (see FragmentManager).
package androidx.fragment.app;

import V1.w_2;

public class FragmentActivity extends w_2 {
    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
