// Stand-in for Compose UI text's platform locale list adapter under a readable name; hands back the platform list.
package app.gps;

import android.os.LocaleList;

public final class LocaleListAdapter {
    public static Object adaptPlatformLocaleList(LocaleList localeList) {
        return localeList;
    }
}
