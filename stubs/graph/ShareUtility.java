// Stand-in for the Facebook SDK's Utility/CollectionMapper helpers, under the invented name the app uses.
package graph;

import java.util.Collection;

public final class ShareUtility {
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** Facebook's Graph API is not reachable, so the batch is not mapped and no request follows. */
    public static void runWithCallback(RequestBatch batch, Object valueMapper, DraftPair onComplete) {
    }
}
