// Stand-in for the Facebook SDK's LoggingBehavior, renamed by R8.
package X2;

public enum Q {
    CACHE
}
