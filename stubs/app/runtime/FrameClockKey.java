// Stand-in for renamed library code (app.runtime.FrameClockKey); only the members the app calls.
package app.runtime;

public class FrameClockKey {
   public FrameClockKey() {}
   public static G7.i_2 key;
}
