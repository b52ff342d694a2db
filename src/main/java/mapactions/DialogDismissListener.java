package mapactions;

import com.google.android.gms.maps.model.CameraPosition;

import app.core2.OptionsManager;
import dalvenor.kamap_pro.mapa.c_act_mapa;
import mapsdelegate.CameraUpdates;

/**
 * Timed tasks of the Google map screen: 0 (timeoutTask) redraws the position arrow every second
 * while navigation runs; 1 (sensorTask) turns and tilts the camera after the smoothed sensor
 * angles every delayMillis while the sensors are on.
 */
public final class DialogDismissListener implements Runnable {
    public final c_act_mapa activity;
    public final int kind;

    public DialogDismissListener(c_act_mapa activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        c_act_mapa act = activity;
        if (kind == 0) {
            if (OptionsManager.navState.running) {
                act.updateCurrentMarker();
                act.mainHandler.postDelayed(this, 1000L);
            }
            return;
        }
        if (!act.sensorsActive) {
            return;
        }
        try {
            if (act.map != null) {
                CameraPosition camera = act.map.y();
                // the map accepts tilts from 0 to 67.5 degrees
                float tilt = (float) Math.max(0.0, Math.min(67.5, act.smoothedPitch));
                float bearing = (float) ((act.smoothedYaw + 360.0) % 360.0);
                act.map.u(CameraUpdates.newCameraPosition(new CameraPosition(camera.target, camera.zoom, tilt, bearing)));
            }
        } catch (Throwable ignored) {
        }
        act.sensorHandler.postDelayed(this, act.delayMillis);
    }
}
