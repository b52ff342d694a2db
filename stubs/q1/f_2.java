// Stand-in for AndroidX core's ActivityRecreator, renamed by R8: its reflected ActivityThread members, all null here, so callers fall back to Activity.recreate().
package q1;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class f_2 {
    public static final Class a = null;
    public static final Field b = null;
    public static final Field c = null;
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());
}
