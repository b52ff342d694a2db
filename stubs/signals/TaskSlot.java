// Stand-in for a Play services ads job slot, under the invented name the app uses (pending = the waiting job).
package signals;

public class TaskSlot {
    public PendingTask pending;
}
