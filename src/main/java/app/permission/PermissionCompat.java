package app.permission;

import android.content.Context;
import android.os.Process;

/** Permission check that also works before API 23: 0 (granted) or -1 (denied). */
public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
