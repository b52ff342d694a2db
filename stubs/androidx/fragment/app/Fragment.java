// Stand-in for AndroidX Fragment (not served): a platform fragment (V1.s, its R8 name, holds the lifecycle hooks).
package androidx.fragment.app;

import V1.s;

public class Fragment extends s {
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) r();
    }
}
