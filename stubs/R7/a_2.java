// Stand-in for a Kotlin internal interface, renamed by R8; only the members the app calls.
package R7;

public interface a_2 {
}
