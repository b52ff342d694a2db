// Stand-in for Datatransport's SchedulerConfig.ConfigValue, under the invented name the app uses.
package scheduling;

import java.util.Set;

public class AppState {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public AppState(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
