// Stand-in for Datatransport's Priority, under the invented name the app uses.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
