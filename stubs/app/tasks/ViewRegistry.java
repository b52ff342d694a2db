// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (ViewRegistry); only the members called.
package app.tasks;

public class ViewRegistry {
   public ViewRegistry() {}
   public static java.util.WeakHashMap views;
}
