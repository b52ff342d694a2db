// Stand-in for renamed library code (R7.a_2); only the members the app calls.
package R7;

public interface a_2 {
}
