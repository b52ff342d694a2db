/*
 * Empty abstract base extending A8.b_2, which SequenceUtils builds on.
 */
package app.sequence;

public abstract class SequenceBase extends A8.b_2 {}
