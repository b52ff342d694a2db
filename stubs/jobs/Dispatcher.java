// Stand-in for a Play services ads job dispatcher, under the invented name the app uses.
package jobs;

import signals.PendingTask;

public class Dispatcher {
    public void release(PendingTask task, int code) {
    }
}
