// Stand-in for Datatransport's Clock, under the invented name the app uses.
package clock;

public interface Clock {
    long getTime();
}
