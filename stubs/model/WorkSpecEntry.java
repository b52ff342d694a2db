// Stand-in for WorkManager's WorkSpec, renamed.
package model;

public class WorkSpecEntry {
    public String id;
}
