// Stand-in for WorkManagerImpl, renamed: its work database holds no work specs.
package workmanager;

import android.content.Context;

import model.WorkSpecEntry;

public class WorkRuntime {
    public static class WorkSpecDao {
        /**
         * Null for every id in this stub; the real DAO looks the id up in the work database.
         */
        public WorkSpecEntry getWorkSpec(String id) {
            return null;
        }
    }

    public static class WorkDatabase {
        private final WorkSpecDao dao = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return dao;
        }
    }

    private static final WorkRuntime INSTANCE = new WorkRuntime();
    public final WorkDatabase workDatabase = new WorkDatabase();

    public static WorkRuntime getInstance(Context context) {
        return INSTANCE;
    }
}
