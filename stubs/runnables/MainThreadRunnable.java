// Stand-in for Compose UI's main-thread translation runnable; only the members the app calls.
package runnables;

public class MainThreadRunnable implements Runnable {
   public MainThreadRunnable() {}
   public MainThreadRunnable(Object p0, int p1, Object p2) {}
   public void run() {}
}
