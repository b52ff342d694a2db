// Stand-in for Compose's SnapshotMutationPolicy choices (structuralEqualityPolicy) as the view models name them.
package app.runtime;

public enum Policy {
   STRUCTURAL
}
