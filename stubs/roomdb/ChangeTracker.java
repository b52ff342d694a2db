// Stand-in for Room's InvalidationTracker, renamed.
package roomdb;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import collection.ObserverMap;

public class ChangeTracker {
    public RoomManager database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObserverMap observers = new ObserverMap();
    public SQLiteStatement cleanupStatement;

    /**
     * Room opens the database here if needed; this stub only checks that both fields are set.
     */
    public boolean ensureInitialized() {
        return database != null && cleanupStatement != null;
    }
}
