// Stand-in for Kotlin's Sequence interface, renamed by R8; the same contract as app.sequence.Sequence.
package Y7;

public interface c_2 extends app.sequence.Sequence {
}
