// Stand-in for Compose UI text's LocaleList under a readable name: its locales.
package app.locale;

import java.util.List;

public final class LocaleItemList {
    public final List items;

    public LocaleItemList(List items) {
        this.items = items;
    }
}
