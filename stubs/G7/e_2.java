// Stand-in for Kotlin's Continuation, renamed by R8.
package G7;

public interface e_2 {
}
