// Stand-in for Compose UI text's Locale under a readable name: the platform locale it wraps.
package app.locale;

import java.util.Locale;

public final class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }
}
