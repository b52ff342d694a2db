// Stand-in for Firebase Crashlytics settings snapshot, renamed.
package store;

import java.util.HashMap;
import java.util.Map;

public class Snapshot {
    public final HashMap values = new HashMap();

    public Map toMap() {
        return new HashMap(values);
    }
}
