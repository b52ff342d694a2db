// Stand-in for Kotlin's CollectionsKt.collectionSizeOrDefault under a readable name: the list's size, as the initial capacity of a new list.
package app.collect;

import app.locale.LocaleItemList;

public final class CollectionHelper {
    public static int toCollection(LocaleItemList list) {
        return list.items == null ? 10 : list.items.size();
    }
}
