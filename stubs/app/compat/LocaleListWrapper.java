// Stand-in for Compose UI text's LocaleList helper under a readable name; hands on to android.os.LocaleList.
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
