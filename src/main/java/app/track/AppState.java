package app.track;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.core2.OptionsManager;
import app.geo.ActivationTask;
import util.Logger;

import dalvenor.kamap.sciezka.c_act_punkty_idzdo;
import dalvenor.kamap.sciezka.c_act_punkty_przegladaj;

/**
 * Buttons of the points browser, acting on the point picked in the list (wybrano): 0 deletes it
 * in the background, 1 centres the map on it, 2 starts guiding to it, 3 opens the compass towards
 * it, 4 stops guiding and 5 closes the browser. Guiding is OptionsManager.guiding with the
 * point's index in guidedPointIndex, as the map draws it.
 */
public final class AppState implements View.OnClickListener {
    public final c_act_punkty_przegladaj activity;
    public final int button;

    public AppState(c_act_punkty_przegladaj activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        c_act_punkty_przegladaj act = this.activity;
        ArrayList<GeoPoint> points = act.waypoints.waypoints;
        int index = -1;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).name.equals(act.wybrano)) {
                index = i;
            }
        }
        if (button == 5) {
            act.exitWithResult();
            return;
        }
        if (button == 4) {
            OptionsManager.guiding = false;
            backToMap(act, "nic");
            return;
        }
        if (index < 0) {
            return;
        }
        GeoPoint point = points.get(index);
        switch (button) {
            case 0:
                new ActivationTask(4, act).execute(new String[]{""});
                return;
            case 1:
                OptionsManager.centerLatitude = point.latitude;
                OptionsManager.centerLongitude = point.longitude;
                backToMap(act, "pokaz_punkt");
                return;
            case 2:
                OptionsManager.guidedPointIndex = index;
                OptionsManager.guiding = true;
                backToMap(act, "nic");
                return;
            default:
                OptionsManager.centerLatitude = point.latitude;
                OptionsManager.centerLongitude = point.longitude;
                act.startActivity(new Intent(act.getApplicationContext(), c_act_punkty_idzdo.class));
                return;
        }
    }

    private static void backToMap(c_act_punkty_przegladaj act, String function) {
        act.setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", function));
        act.finish();
    }
}
