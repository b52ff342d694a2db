// Stand-in for a Play services ads pending job, under the invented name the app uses.
package signals;

public class PendingTask {
}
