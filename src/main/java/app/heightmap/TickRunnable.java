/*
 * Mode 0 is a repeating tick. It refreshes the heading and pitch indicators, reposts the
 * activity's heading task, and adds the delay to a shared counter. Once that counter passes the
 * interval, it resyncs the camera if navigation has a recent fix and is running. Any other mode
 * runs once: if activation fails and the account permission check passes, it opens registration
 * with request code 134.
 */
package app.heightmap;

import android.content.Intent;

import app.core.AppHelper;
import app.core2.OptionsManager;
import app.core2.PermissionChecker;
import dalvenor.kamap.d3.D3Activity;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;

/** Periodic indicator update and the registration check. */
public final class TickRunnable implements Runnable {
    public TickRunnable(D3Activity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                D3Activity act = activity;
                act.updateHeadingIndicator();
                act.updatePitchIndicator();
                // The repost happens before the interval check, so the next tick is already
                // scheduled when syncCamera runs.
                act.trackingHandler.postDelayed(act.headingTask, act.delayMs);
                OptionsManager.lastGpsTime += (long) act.delayMs;
                // The test is strictly greater. With delayMs 200 and intervalMs 1000, five ticks
                // reach exactly 1000 and do not fire, the sixth reaches 1200 and fires, and the
                // counter then restarts from 0.
                boolean warunek = (OptionsManager.lastGpsTime > act.intervalMs);
                if (warunek) {
                    OptionsManager.lastGpsTime = 0L;
                    if (OptionsManager.navState.hasRecentFix()) {
                        if (OptionsManager.navState.running) {
                            act.activityHolder.renderer.syncCamera();
                        }
                    }
                }
                break;
            }
            default: {
                D3Activity location = activity;
                // The cast throws if `fourth` is not an `AppHelper`.
                if (!((AppHelper) location.locationHelper.fourth).checkActivation()) {
                    PermissionChecker permissionChecker = new PermissionChecker(location.self);
                    boolean ok = permissionChecker.checkGoogleAccountPermission();
                    if (ok) {
                        Intent intent = new Intent(location.getApplicationContext(), c_rejestracjaMap.class);
                        location.startActivityForResult(intent, 134);
                    }
                }
                break;
            }
        }
    }
    public final int        mode;
    public final D3Activity activity;
}
