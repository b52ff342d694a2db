// Stand-in for Compose's AndroidComposeView motion-event resend, renamed.
package ui;

import android.view.MotionEvent;

public class Track {
    public MotionEvent lastMotionEvent;
    public long relayoutTime;

    public boolean removeCallbacks(Runnable r) {
        return true;
    }

    /**
     * Sends nothing; Compose dispatches the event.
     */
    public void sendSimulatedEvent(MotionEvent event, int action, long time, boolean forceHover) {
    }
}
