// Stand-in for renamed library code (t.d_2); only the members the app calls.
package t;

public interface d_2 {
}
