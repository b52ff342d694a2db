/*
 * Reacts to taps on the map screen's buttons, choosing what to do by the action number given at
 * construction. It works almost entirely on the activity's public fields and shared OptionsManager
 * state. Actions 0 and 8 are inverses: 8 shows the drawing tools and hides the route-edit panel,
 * while 0 hides the tools, saves the active route and redraws. The toggles change a flag and its
 * button's selected state together, so the two stay matched.
 */
package mapactions;

import android.view.WindowManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core2.OptionsManager;
import app.layers.MapLayerOption;
import com.google.android.gms.maps.model.LatLng;
import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_punkty_nowy;
import dalvenor.kamap_pro.mapa.c_act_mapa;
import mapsdelegate.CameraUpdates;

import java.util.ArrayList;

/**
 * The buttons of the Google map screen, told apart by action: 0 end of route editing, 1 keep the
 * screen on, 2 zoom in, 3 zoom out, 4 follow the position, 5 new point, 6 panorama, 7 map type,
 * 8 route editing, 9 remove the last route point, 10 pencil.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final c_act_mapa activity;
    public final int action;

    public ButtonClickListener(c_act_mapa activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Held in a final local because the dialog listener in action 7 captures it.
        final c_act_mapa act = activity;
        switch (action) {
            case 0:
                act.editMode = false;
                // Clearing the pencil highlight keeps it matching editMode, which the default
                // branch toggles.
                act.pencilButton.setSelected(false);
                act.pencilButton.setVisibility(View.GONE);
                act.eraserButton.setVisibility(View.GONE);
                act.tipButton.setVisibility(View.GONE);
                act.pencilLayout.setVisibility(View.GONE);
                act.eraserLayout.setVisibility(View.GONE);
                act.tipLayout.setVisibility(View.GONE);
                act.routeEditLayout.setVisibility(View.VISIBLE);
                // Writes the edited route to its file before the map is redrawn from it.
                OptionsManager.navState.activeRoute.flushToFile();
                act.refreshMap();
                return;
            case 1:
                // 128 is the window keep-screen-on flag
                if (act.sunEnabled) {
                    act.sunEnabled = false;
                    act.sunButton.setSelected(false);
                    act.getWindow().clearFlags(128);
                } else {
                    act.sunEnabled = true;
                    act.sunButton.setSelected(true);
                    act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // The warning appears only when the screen-on mode is switched on.
                    Toast.makeText(act.getApplicationContext(), R.string.usypianie_ostrzezenie, Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                // The zoom buttons do nothing until the map object exists.
                if (act.map != null) {
                    act.map.z(CameraUpdates.zoomIn());
                }
                return;
            case 3:
                if (act.map != null) {
                    act.map.z(CameraUpdates.zoomOut());
                }
                return;
            case 4:
                // soundEnabled acts as the follow flag here. When it is already set, a tap goes
                // through resetCenterButton; otherwise the tap sets it, highlights the button and
                // moves the marker at once.
                if (OptionsManager.navState.soundEnabled) {
                    act.resetCenterButton();
                } else {
                    OptionsManager.navState.soundEnabled = Boolean.TRUE;
                    act.centerButton.setSelected(true);
                    act.updateCurrentMarker();
                }
                return;
            case 5: {
                // The new point starts at the map centre: longitude in posScaleA, latitude in posScaleB.
                if (act.map != null) {
                    LatLng target = act.map.y().target;
                    OptionsManager.posScaleA = target.longitude;
                    OptionsManager.posScaleB = target.latitude;
                } else {
                    OptionsManager.posScaleA = OptionsManager.centerLongitude;
                    OptionsManager.posScaleB = OptionsManager.centerLatitude;
                }
                // Request code 112 is also used by the save-points dialog in DialogActionListener.
                act.startActivityForResult(new Intent(act.getApplicationContext(), c_act_punkty_nowy.class), 112);
                return;
            }
            case 6:
                if (act.sensorsEnabled) {
                    act.sensorsEnabled = false;
                    act.panoramaButton.setSelected(false);
                    act.unregisterSensors();
                } else {
                    act.sensorsEnabled = true;
                    act.panoramaButton.setSelected(true);
                    act.showPanoramaDialog();
                    act.registerSensors();
                }
                return;
            case 7: {
                // Names are copied in list order, so a row index in the dialog equals the layer
                // index stored in selectedMapIndex.
                ArrayList options = OptionsManager.mapTypes.layerOptions;
                String[] names = new String[options.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = ((MapLayerOption) options.get(i)).name;
                }
                new AlertDialog.Builder(act)
                        .setTitle(R.string.mapa_wybierz_warstwe)
                        .setSingleChoiceItems(names, OptionsManager.selectedMapIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen row becomes the shared map index before updateLayers
                                // applies it.
                                OptionsManager.selectedMapIndex = which;
                                dialog.dismiss();
                                act.updateLayers();
                            }
                        })
                        .show();
                return;
            }
            case 8:
                act.routeEditLayout.setVisibility(View.GONE);
                act.pencilButton.setVisibility(View.VISIBLE);
                act.eraserButton.setVisibility(View.VISIBLE);
                act.tipButton.setVisibility(View.VISIBLE);
                act.pencilLayout.setVisibility(View.VISIBLE);
                act.eraserLayout.setVisibility(View.VISIBLE);
                act.tipLayout.setVisibility(View.VISIBLE);
                return;
            case 9:
                // With no route or an empty one this does nothing, so repeated taps stop once the
                // last point is gone.
                if (OptionsManager.navState.activeRoute != null && !OptionsManager.navState.activeRoute.points.isEmpty()) {
                    OptionsManager.navState.activeRoute.removeLast();
                    act.refreshMap();
                }
                return;
            default:
                // Every action number not handled above, including 10, toggles drawing mode and
                // mirrors it on the pencil button.
                act.editMode = !act.editMode;
                act.pencilButton.setSelected(act.editMode);
                return;
        }
    }
}
