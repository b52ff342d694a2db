// Stand-in for renamed library code (app.tasks.ViewRegistry); only the members the app calls.
package app.tasks;

public class ViewRegistry {
   public ViewRegistry() {}
   public static java.util.WeakHashMap views;
}
