// Stand-in for AndroidX NavUtils (not served): reads an activity's declared parent from the manifest.
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class NavUtils {
    public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(context, componentName);
        if (parentActivity == null) {
            return null;
        }
        ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
        return getParentActivityName(context, target) == null ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
    }

    private static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        // Only GET_META_DATA is passed; AndroidX NavUtils also adds a flag that matches disabled
        // components, so it finds a parent activity even when that parent is disabled.
        ActivityInfo info = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
        String parent = info.parentActivityName;
        if (parent == null && info.metaData != null) {
            parent = info.metaData.getString("android.support.PARENT_ACTIVITY");
        }
        if (parent != null && parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        return parent;
    }
}
