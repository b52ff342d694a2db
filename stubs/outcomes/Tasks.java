// Stand-in for Play services' Tasks, under the invented name the app uses (forException = a failed task).
package outcomes;

import work.Task;

public final class Tasks {
    public static Task forException(Exception exception) {
        return new Task(null, exception);
    }
}
