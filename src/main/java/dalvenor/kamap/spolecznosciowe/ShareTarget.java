/*
 * Empty marker for PhotoShareDialogFragment's listener; implementers must be FacebookActivity
 * instances.
 */
package dalvenor.kamap.spolecznosciowe;

public interface ShareTarget {
}
