// Stand-in for osmdroid's SqlTileWriter, renamed: there is no tile database.
package tiles;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class SqlTileStore {
    public static File databaseFile = new File("cache.db");

    public static SQLiteDatabase getDatabase() {
        return null;
    }

    public static void handleException(Exception e) {
        android.util.Log.w("OsmDroid", "Tile database error", e);
    }
}
