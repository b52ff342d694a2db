// Stand-in for Compose UI's Choreographer frame callback, renamed by R8; only the members the app calls.
package I0;

public class c0_2 implements android.view.Choreographer.FrameCallback {
   public c0_2() {}
   public c0_2(Object p0, Object p1) {}
   public void doFrame(long frameTimeNanos) {}
}
