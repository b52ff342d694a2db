// Stand-in for WorkManager's WorkConstraintsTracker, renamed: with no constraints tracked, all are met.
package constraints;

import android.content.Context;

import java.util.List;

public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(List specs) {
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
