// Stand-in for osmdroid's Configuration, renamed: the tile cache sizes.
package support;

public final class DocumentUtils {
    private static final DocumentUtils INSTANCE = new DocumentUtils();
    public long cacheMaxBytes = 600L * 1024 * 1024;
    public long cacheTrimBytes = 500L * 1024 * 1024;
    public int gcBulkSize = 20;
    public long gcBulkPauseMillis = 500L;

    public static DocumentUtils getInstance() {
        return INSTANCE;
    }
}
