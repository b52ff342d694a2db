// Stand-in for Datatransport's SchedulerConfig, under the invented name the app uses.
package scheduling;

import java.util.Map;

import clock.Clock;

public class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
