// Stand-in for Room's InvalidationTracker.Observer, renamed.
package roomdb;

public class ChangeObserver {
}
