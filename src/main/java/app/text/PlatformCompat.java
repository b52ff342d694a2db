/*
 * Static one-line forwarders to platform audio, notification, permission, media, network-policy
 * and StaticLayout.Builder calls, each taking its target object as the first argument.
 */
package app.text;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;

public abstract class PlatformCompat {
    public static AudioDeviceInfo[] getDevices(AudioManager am) {
        return am.getDevices(2);
    }

    public static AudioTrack.Builder setTransferModeStream(AudioTrack.Builder builder) {
        return builder.setTransferMode(1);
    }

    /**
     * Returns Object, so callers must cast the result to NotificationManager.
     */
    public static Object getNotificationService(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * The outcome arrives in the activity's onRequestPermissionsResult with request code 12345,
     * which that handler has to match.
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 12345);
    }

    /**
     * Passing null clears the preference and restores default routing.
     */
    public static void setPreferredDevice(AudioTrack track, AudioDeviceInfo device) {
        track.setPreferredDevice(device);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void checkCleartextTraffic(NetworkSecurityPolicy policy) {
        policy.isCleartextTrafficPermitted();
    }

    /**
     * Used by LayoutFactoryApi23, together with setIncludePad, while it builds each layout.
     */
    public static void setBreakStrategy(StaticLayout.Builder builder, int value) {
        builder.setBreakStrategy(value);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean value) {
        builder.setIncludePad(value);
    }
}
