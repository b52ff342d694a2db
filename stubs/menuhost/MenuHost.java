// Stand-in for AndroidX MenuHostHelper under a readable name: its menu providers; only the members the app calls.
package menuhost;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHost {
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
}
