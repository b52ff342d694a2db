// Stand-in for Kotlin's read-only AbstractList under a readable name; hands on to kotlin.collections.AbstractList.
package app.collect;

public abstract class AbstractReadOnlyList extends kotlin.collections.AbstractList {
}
