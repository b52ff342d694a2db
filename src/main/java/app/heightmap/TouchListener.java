/*
 * Turns presses on four on-screen controls into held flags on the renderer's orbit camera: mode 0
 * sets panLeftHeld, 1 sets panRightHeld, 2 sets zoomOutHeld, and any other mode sets zoomInHeld. A
 * press sets the flag to 1 and copies touchStart into a drag-start field, and a release sets the
 * flag back to 0. The camera is looked up through the activity on every event, so a replaced
 * renderer is picked up without rebuilding the listener.
 */
package app.heightmap;

import android.view.MotionEvent;
import android.view.View;

import dalvenor.kamap.d3.D3Activity;

/** Sets the camera's pan-lock flags while a control is held down. */
public final class TouchListener implements View.OnTouchListener {
    public TouchListener(D3Activity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: { // Touch 1
                boolean val = true;
                // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; only these two are
                // consumed.
                if (event.getAction() == 0) {
                    OrbitCamera camera = activity.activityHolder.renderer.camera;
                    camera.panLeftHeld = 1;
                    // `touchStart` is copied at press time. The pan modes 0 and 1 record it as the
                    // pitch start, the tilt modes 2 and default as the yaw start, the fields the
                    // renderer reads for them.
                    camera.dragStartPitch = camera.touchStart;
                } else if (event.getAction() == 1) {
                    activity.activityHolder.renderer.camera.panLeftHeld = 0;
                } else {
                    // Any other action, such as a move, returns false and leaves the flag
                    // unchanged, so a held control stays held until an up event arrives.
                    val = false;
                }
                return val;
            }
            case 1: { // Touch 2
                boolean val = true;
                if (event.getAction() == 0) {
                    OrbitCamera camera = activity.activityHolder.renderer.camera;
                    camera.panRightHeld = 1;
                    camera.dragStartPitch = camera.touchStart;
                } else if (event.getAction() == 1) {
                    activity.activityHolder.renderer.camera.panRightHeld = 0;
                } else {
                    val = false;
                }
                return val;
            }
            case 2: { // Touch 3
                boolean val = true;
                if (event.getAction() == 0) {
                    OrbitCamera camera = activity.activityHolder.renderer.camera;
                    camera.zoomOutHeld = 1;
                    camera.dragStartYaw = camera.touchStart;
                } else if (event.getAction() == 1) {
                    activity.activityHolder.renderer.camera.zoomOutHeld = 0;
                } else {
                    val = false;
                }
                return val;
            }
            // This catches mode 3 and every other value, so any mode outside 0 to 2 drives
            // zoomInHeld.
            default: { // Touch 4
                boolean val = true;
                if (event.getAction() == 0) {
                    OrbitCamera camera = activity.activityHolder.renderer.camera;
                    camera.zoomInHeld = 1;
                    camera.dragStartYaw = camera.touchStart;
                } else if (event.getAction() == 1) {
                    activity.activityHolder.renderer.camera.zoomInHeld = 0;
                } else {
                    val = false;
                }
                return val;
            }
        }
    }
    /**
     * Set at construction; it fixes the single flag this listener owns.
     */
    public final int         mode;
    public final D3Activity  activity;
}
