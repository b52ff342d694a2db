// Stand-in for the Twitter SDK's SystemCurrentTimeProvider, renamed.
package time;

public class SystemTimeSource {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
