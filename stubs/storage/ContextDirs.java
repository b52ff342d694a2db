// Stand-in for AndroidX ContextCompat.getNoBackupFilesDir under a readable name; hands on to Context.getNoBackupFilesDir; only the members the app calls.
package storage;

import android.content.Context;

import java.io.File;

public final class ContextDirs {
    public static File noBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
