// Stand-in for AndroidX TaskStackBuilder (renamed by R8): y = context, x = intents, g = addParentStack, m = startActivities.
package com.google.android.gms.internal.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Ew {
    public final Object y;
    public final Object x = new ArrayList<Intent>();

    public Ew(Context context) {
        this.y = context;
    }

    /** Adds the parent activities the manifest names for this component, nearest last. */
    public final void g(ComponentName component) {
        ArrayList<Intent> intents = (ArrayList<Intent>) x;
        int at = intents.size();
        Context context = (Context) y;
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
            // Only the parentActivityName attribute is followed, while AndroidX also reads a
            // parent named in the android.support.PARENT_ACTIVITY meta-data.
            while (info != null && info.parentActivityName != null) {
                ComponentName parent = new ComponentName(component.getPackageName(), info.parentActivityName);
                intents.add(at, new Intent().setComponent(parent));
                info = context.getPackageManager().getActivityInfo(parent, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Starts the stack in a new task. */
    public final void m() {
        ArrayList<Intent> intents = (ArrayList<Intent>) x;
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] array = intents.toArray(new Intent[0]);
        array[0] = new Intent(array[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        ((Context) y).startActivities(array);
    }
}
