// Stand-in for Facebook SDK's Utility.buildUri under a readable name; hands on to android.net.Uri.Builder; only the members the app calls.
package webdialog;

import android.net.Uri;
import android.os.Bundle;

public final class UriBuilder {
    public static Uri build(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (value instanceof String) {
                builder.appendQueryParameter(key, (String) value);
            }
        }
        return builder.build();
    }
}
