// Stand-in for AndroidX FragmentStore, under the invented name the app uses (findFragmentByWho).
package accounts;

import java.util.HashMap;

import fragments.BaseFragment;

public class GoogleAccountClient {
    public final HashMap active = new HashMap();

    public BaseFragment findFragmentByWho(String who) {
        return (BaseFragment) active.get(who);
    }
}
