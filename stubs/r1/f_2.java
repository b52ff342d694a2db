// Stand-in for androidx ContextCompat (renamed by R8): b = checkSelfPermission.
package r1;

import android.content.Context;
import android.os.Process;

public class f_2 {
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
