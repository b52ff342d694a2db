/*
 * Sequence that can also produce a derived sequence from an int argument through drop.
 */
package app.sequence;

public interface DroppingSequence extends Sequence {
    Sequence drop(int n);
}
