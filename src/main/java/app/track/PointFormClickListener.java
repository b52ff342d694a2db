/*
 * Validates the point form and writes the result straight into the shared list of
 * OptionsManager.navState.routeListener, either updating the point named by nazwa_obecna or
 * appending a new one. The map position is computed here through OptionsManager.projection, so the
 * point can be drawn without a later recompute.
 */
package app.track;

import android.view.View;
import android.widget.Toast;

import app.core2.OptionsManager;
import app.waypoints.WaypointStore;
import util.Logger;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_punkty_nowy;

/**
 * Buttons of the point form. Mode 0 (OK) reads the name and coordinates; a point being edited
 * (nazwa_obecna set) is renamed and moved, otherwise a new point is added. The form then closes
 * with funkcja=nowy_punkt, so the map offers to save the points. Any other mode leaves the form.
 */
public final class PointFormClickListener implements View.OnClickListener {
    public final c_act_punkty_nowy activity;
    public final int mode;

    public PointFormClickListener(c_act_punkty_nowy activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        c_act_punkty_nowy act = this.activity;
        switch (this.mode) {
            case 0: {
                // The name is trimmed, so a name of only spaces counts as empty.
                String name = act.nazwa.getText().toString().trim();
                double longitude = OptionsManager.parseCoordinate(act.dlogosc.getText().toString());
                double latitude = OptionsManager.parseCoordinate(act.szerokosc.getText().toString());
                // On bad input the form stays open and only a toast is shown.
                if (name.length() == 0 || Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                    Toast.makeText(act.getApplicationContext(), R.string.punkt_bledne_dane, Toast.LENGTH_SHORT).show();
                    return;
                }
                WaypointStore store = OptionsManager.navState.routeListener;
                GeoPoint point = null;
                if (act.nazwa_obecna != null) {
                    // There is no break, so with duplicate names the last matching point is the
                    // one edited.
                    for (GeoPoint p : store.waypoints) {
                        if (act.nazwa_obecna.equals(p.name)) {
                            point = p;
                        }
                    }
                }
                if (point == null) {
                    point = new GeoPoint();
                    // The new id is one above the largest existing id, e.g. ids 0, 3, 5 give 6; an
                    // empty list gives 0.
                    for (GeoPoint p : store.waypoints) {
                        point.id = Math.max(point.id, p.id + 1);
                    }
                    // The point is added before its fields are set, but it is the same object, so
                    // the list sees the values set below.
                    store.waypoints.add(point);
                }
                point.name = name;
                point.latitude = latitude;
                point.longitude = longitude;
                // One-element arrays carry the projected x and y back out of interpolateLatLon.
                double[] x = new double[1];
                double[] y = new double[1];
                OptionsManager.projection.interpolateLatLon(latitude, longitude, x, y);
                point.mapX = x[0];
                point.mapY = y[0];
                act.setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nowy_punkt"));
                act.finish();
                return;
            }
            default:
                act.exitWithResult();
                return;
        }
    }
}
