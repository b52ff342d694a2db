// Stand-in for Play services Tasks' Continuation, under the invented name the app uses.
package work;

public interface Continuation {
    Object onTaskResult(Task task);
}
