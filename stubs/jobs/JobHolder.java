// Stand-in for a Play services ads job holder, under the invented name the app uses.
package jobs;

import cancel.CancelableState;

public class JobHolder {
    public CancelableState cancelable;
}
