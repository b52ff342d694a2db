// Stand-in for Kotlin's SequencesKt facade base class, renamed by R8; declares nothing the app calls.
package A8;

public abstract class b_2 {
}
