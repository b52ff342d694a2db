/*
 * Handles the two choices of a c_act_menuPunkty dialog, each of which sets result code 1 and
 * finishes the menu. Action 0 first removes every waypoint from the shared route listener and
 * builds the result through Logger.buildResultIntent. Any other action cancels the dialog and
 * builds an Intent with wyjdz=tak and funkcja=nic itself, leaving the waypoints in place.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.core2.OptionsManager;
import app.track.GeoPoint;
import util.Logger;

import java.util.ArrayList;

import dalvenor.kamap.menu.c_act_menuPunkty;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final c_act_menuPunkty menu;

    public ExitDialogListener(c_act_menuPunkty menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity act = this.menu;
        switch (this.action) {
            case 0:
                c_act_menuPunkty std = (c_act_menuPunkty) act;

                int zero = c_act_menuPunkty.ZERO_CODE;

                // Each pass removes the current first point by its id and rereads the list, so the
                // loop ends only if removePoint takes that point out; with three points it runs
                // three times.
                while (!((ArrayList) OptionsManager.navState.routeListener.waypoints).isEmpty()) {
                    GeoPoint point = (GeoPoint) ((ArrayList) OptionsManager.navState.routeListener.waypoints).get(0);
                    OptionsManager.navState.routeListener.removePoint(point.id);
                }

                String val0 = "tak";
                std.setResult(1, Logger.buildResultIntent("wyjdz", val0, "funkcja", "nic"));
                std.finish();
                return;
            // Any action other than 0 comes here.
            default: // case 1:
                c_act_menuPunkty std2 = (c_act_menuPunkty) act;

                int unkN = c_act_menuPunkty.ZERO_CODE;
                dialog.cancel();

                String val0_ = "tak";
                String val1_ = "nic";

                String key0_ = "wyjdz";
                String key1_ = "funkcja";

                Intent intent = new Intent();
                intent.putExtra(key0_, val0_);
                intent.putExtra(key1_, val1_);

                std2.setResult(1, intent);
                std2.finish();
                return;
        }
    }
}
