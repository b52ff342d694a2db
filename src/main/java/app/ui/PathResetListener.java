/*
 * Dialog handler that replaces the shared route with a new Track on paths/ and sciezka1, then
 * finishes the menu through finishWithResult. Both actions run finishFileQuietly on the new track,
 * set needHeader, and call checkHeaderNeeded in that order; any action other than 0 also sets the
 * stored path distance to zero.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.core2.OptionsManager;
import app.track.Track;

import dalvenor.kamap.menu.c_act_menuSciezki;

public final class PathResetListener implements DialogInterface.OnClickListener {
    public final int action;
    public final c_act_menuSciezki menu;

    public PathResetListener(c_act_menuSciezki act, int action) {
        this.action = action;
        this.menu = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        c_act_menuSciezki act = this.menu;
        switch (this.action) {

            case 0:
                int unk1 = c_act_menuSciezki.ZERO_CODE;

                Context ctx = act.getApplicationContext();
                OptionsManager.navState.route = new Track(ctx, "paths/", "sciezka1");
                OptionsManager.navState.route.finishFileQuietly();
                Track track = OptionsManager.navState.route;
                // needHeader is set to true before checkHeaderNeeded runs, so that call sees the
                // flag set.
                track.needHeader = true;
                track.checkHeaderNeeded();
                act.finishWithResult();
                return;

            default: // case 1:
                int unk2 = c_act_menuSciezki.ZERO_CODE;
                Context ctx2 = act.getApplicationContext();
                OptionsManager.navState.route = new Track(ctx2, "paths/", "sciezka1");
                OptionsManager.navState.route.finishFileQuietly();
                Track track2 = OptionsManager.navState.route;
                track2.needHeader = true;
                track2.checkHeaderNeeded();
                double unk3 = 0;
                // Only this branch sets pathDistance to zero; action 0 keeps the previous value.
                OptionsManager.navState.pathDistance = unk3;
                act.finishWithResult();
                return;
        }
    }
}
