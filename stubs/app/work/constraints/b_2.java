// Stand-in for WorkManager's ConstraintController.OnConstraintUpdatedCallback, renamed by R8.
package app.work.constraints;

public interface b_2 {
}
