// Stand-in for Datatransport's WallTimeClock, under the invented name the app uses.
package clock;

public final class Clocks {
    public static final Clock wallClock = new Clock() {
        @Override
        public long getTime() {
            return System.currentTimeMillis();
        }
    };
}
