/*
 * Handles clicks for the continue dialog that SavePathTask shows after a save, and also for
 * starting an intent. The first constructor stores the c_act_sciezka_zapisz activity as payload
 * and the Dialog as target, with kind 0 or 1. The second stores the Intent as payload and the
 * Context as target, with kind fixed at 2. onClick casts both fields back according to kind, so
 * kind must match the constructor that built the listener.
 */
package app.track;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.core2.OptionsManager;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ActionClickListener(c_act_sciezka_zapisz activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.payload = activity;
        this.target = dialog;
    }

    public ActionClickListener(Context context, Intent intent) {
        this.kind = 2;
        this.target = context;
        this.payload = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Dialog) this.target).cancel();
                ((c_act_sciezka_zapisz) this.payload).saveAndExit();
                return;
            // Kind 1 starts a fresh route before leaving. A new Track replaces navState.route, its
            // file is finished, a header is marked as needed and checked, and pathDistance goes
            // back to zero.
            case 1:
                c_act_sciezka_zapisz activity = (c_act_sciezka_zapisz) this.payload;
                OptionsManager.navState.route = new Track(activity.getApplicationContext(), "paths/", "sciezka1");
                OptionsManager.navState.route.finishFileQuietly();
                OptionsManager.navState.route.needHeader = true;
                OptionsManager.navState.route.checkHeaderNeeded();
                OptionsManager.navState.pathDistance = 0.0d;
                ((Dialog) this.target).cancel();
                activity.saveAndExit();
                return;
            default:
                try {
                    ((Context) this.target).startActivity((Intent) this.payload);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                return;
        }
    }
}
