// Stand-in for AppCompat's AppCompatActivity, renamed by R8 (K = getSupportActionBar, H = getSupportFragmentManager); the same platform-Activity base as BaseActivity.
package app.core;

import V1.J_2;

public class j_2 extends BaseActivity {
    private J_2 fragmentManager;

    public final N_2 K() {
        return getSupportActionBar();
    }

    public final J_2 H() {
        if (fragmentManager == null) {
            fragmentManager = new J_2(this);
        }
        return fragmentManager;
    }
}
