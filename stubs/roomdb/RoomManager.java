// Stand-in for Room's RoomDatabase, renamed; queries go to the opened platform database.
package roomdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import query.SqlQuery;
import sqlite.DatabaseWrapper;

public class RoomManager {
    public static class OpenHelper {
        public DatabaseWrapper wrapper;

        public DatabaseWrapper getDatabase() {
            return wrapper;
        }
    }

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper helper = new OpenHelper();
    public boolean writeAheadLogging;

    /**
     * Unlike Room, this skips the main-thread check and binds no arguments, so argCount goes
     * unused.
     */
    public Cursor query(SqlQuery query) {
        return ((SQLiteDatabase) helper.getDatabase().database).rawQuery(query.sql, null);
    }
}
