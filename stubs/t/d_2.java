// Stand-in for the Custom Tabs session callback, renamed by R8; only the members the app calls.
package t;

public interface d_2 {
}
