// Stand-in for AndroidX FragmentManager's internals, under the invented name the app uses.
package fragments;

import java.util.ArrayDeque;

import accounts.GoogleAccountClient;

public class FragmentCoordinator {
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final GoogleAccountClient fragmentStore = new GoogleAccountClient();
}
