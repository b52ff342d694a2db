// Stand-in for renamed library code (app.task.dispatch.ParcelCreator); only the members the app calls.
package app.task.dispatch;

public class ParcelCreator {
   public ParcelCreator() {}
   public ParcelCreator(int p0) {}
}
