// Stand-in for Firebase transport's Priority under a readable name; only the members the app calls.
package transport;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
