/*
 * Dialog handler that resets the shared active route to a new Track on road/ and baseRoad. Both
 * actions finish the track file, set needHeader before checkHeaderNeeded, and clear roadLoaded.
 * Action 0 then returns without finishing the menu, while any other action finishes it with result
 * code 1111 and a result built from wyjdz=tak and funkcja=edycja_trasy.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.core2.OptionsManager;
import app.track.Track;
import util.Logger;

import dalvenor.kamap.menu.c_act_menuTrasy;

public final class RoadMenuListener implements DialogInterface.OnClickListener {
    public final int action;
    public final c_act_menuTrasy menu;


    public RoadMenuListener(c_act_menuTrasy a, int action) {
        this.action = action;
        this.menu = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        c_act_menuTrasy act = this.menu;

        switch (this.action) {
            case 0:
                int unk1 = c_act_menuTrasy.DEFAULT_CODE;

                Context ctx = act.getApplicationContext();
                OptionsManager.navState.activeRoute = new Track(ctx, "road/", "baseRoad");
                OptionsManager.navState.activeRoute.finishFileQuietly();
                Track track = OptionsManager.navState.activeRoute;
                track.needHeader = true;
                track.checkHeaderNeeded();
                OptionsManager.navState.roadLoaded = false;
                // Action 0 neither finishes the activity nor closes the dialog here.
                return;

            default: // case 1:
                int unk2 = c_act_menuTrasy.DEFAULT_CODE;
                Context context = act.getApplicationContext();
                OptionsManager.navState.activeRoute = new Track(context, "road/", "baseRoad");
                OptionsManager.navState.activeRoute.finishFileQuietly();
                Track track2 = OptionsManager.navState.activeRoute;
                track2.needHeader = true;
                track2.checkHeaderNeeded();
                OptionsManager.navState.roadLoaded = false;

                // 1111 is passed to setResult as the result code, not as a request code.
                int num = 1111;
                String val0 = "edycja_trasy";
                act.setResult(num, Logger.buildResultIntent("wyjdz", "tak", "funkcja", val0));
                act.finish();
                return;
        }
    }
}
