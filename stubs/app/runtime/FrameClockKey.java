// Stand-in for a Compose runtime class under the readable name the app uses (FrameClockKey); only the members called.
package app.runtime;

public class FrameClockKey {
   public FrameClockKey() {}
   public static G7.i_2 key = new G7.i_2();
}
