// Stand-in for Play services' GoogleApiClient, renamed by R8 (w = all clients of the process).
package t4;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class k {
    public static final Set w = Collections.newSetFromMap(new WeakHashMap());
}
