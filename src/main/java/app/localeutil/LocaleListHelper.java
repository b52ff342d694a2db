/*
 * Turns a LocaleItemList into a platform locale list, which is either returned through
 * LocaleListAdapter or set as a TextPainter's text locales. Both methods build the same Locale
 * array: an ArrayList is seeded from CollectionHelper.toCollection, and each item's locale is then
 * appended in list order.
 */
package app.localeutil;

import app.collect.CollectionHelper;
import app.compat.LocaleListWrapper;
import app.gps.LocaleListAdapter;
import app.locale.LocaleItem;
import app.locale.LocaleItemList;
import app.text.TextPainter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleListHelper {

    public static final LocaleListHelper INSTANCE = new LocaleListHelper();

    public final Object toLocaleList(LocaleItemList localeList) {
        ArrayList locales = new ArrayList(CollectionHelper.toCollection(localeList));
        for (LocaleItem item : (List<LocaleItem>) localeList.items) {
            locales.add(item.locale);
        }

        // toArray with a zero-length Locale array returns a Locale array sized to the list. The
        // copy passed on keeps that same length.
        Locale[] localeArray = (Locale[]) locales.toArray(new Locale[0]);
        return LocaleListAdapter.adaptPlatformLocaleList(
                LocaleListWrapper.createLocaleList(Arrays.copyOf(localeArray, localeArray.length))
        );
    }

    public final void applyTextLocales(TextPainter panel, LocaleItemList localeList) {
        ArrayList locales = new ArrayList(CollectionHelper.toCollection(localeList));
        for (LocaleItem item : (List<LocaleItem>) localeList.items) {
            locales.add(item.locale);
        }

        Locale[] localeArray = (Locale[]) locales.toArray(new Locale[0]);
        panel.setTextLocales(
                LocaleListWrapper.createLocaleList(Arrays.copyOf(localeArray, localeArray.length))
        );
    }
}
