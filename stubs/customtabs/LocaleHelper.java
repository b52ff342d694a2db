// Stand-in for androidx.browser's locale helper: the default locale list as language tags.
package customtabs;

import android.os.LocaleList;

public class LocaleHelper {
    public static String getDefaultLanguageTags() {
        return LocaleList.getAdjustedDefault().toLanguageTags();
    }
}
