// Stand-in for Play services' cloudmessaging Rpc: the pending requests by key.
package scheduling;

import java.util.HashMap;
import java.util.Map;

public class TaskRegistry {
    public final Map<String, Object> tasksByKey = new HashMap<>();
}
