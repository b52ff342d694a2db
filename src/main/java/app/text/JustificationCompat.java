/*
 * Passes a justification mode to NotificationHelper, which sets it on the builder.
 */
package app.text;

import android.text.StaticLayout;

public abstract class JustificationCompat {
    public static final void setJustification(StaticLayout.Builder builder, int justification) {
        NotificationHelper.setJustification(builder, justification);
    }
}
