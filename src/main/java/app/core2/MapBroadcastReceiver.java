/*
 * Reacts to a broadcast in one of two ways, picked by the action code given at construction.
 * Action 0 finds the map named by the intent's "kmd" extra in OptionsManager.maps, selects it and
 * makes the activity load it. Any other code makes the activity refresh its photos and redraw the
 * map view.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import util.Logger;

import dalvenor.kamap_pro.c_act_kamap;

public final class MapBroadcastReceiver extends BroadcastReceiver {
    public final int action;

    public final c_act_kamap activity;

    public MapBroadcastReceiver(c_act_kamap activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0:
                try {
                    String mapName = intent.getStringExtra("kmd");
                    // Keeps only the text after the last slash, so a full path matches by file
                    // name. With no slash, lastIndexOf gives -1 and the whole string is kept.
                    mapName = mapName.substring(mapName.lastIndexOf("/") + 1);
                    Iterator iterator = OptionsManager.maps.iterator();

                    // Selects the first map whose path contains the received file name
                    for (int index = 0; iterator.hasNext(); ++index) {
                        String path = ((MapAlias) iterator.next()).path;
                        if (path.contains(mapName)) {
                            OptionsManager.selectMapAt(index);
                            this.activity.loadMap();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A missing extra fails at substring and ends up here, so the broadcast is
                    // only logged.
                    Logger.logException(e, new StringBuilder("Error on map broadcast receiver. Reason: "), "c_act_kamap");
                }
                break;
            default:
                c_act_kamap activity = this.activity;
                activity.refreshPhotos();
                activity.mapView.invalidate();
        }

    }
}
