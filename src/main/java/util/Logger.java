package util;

import android.content.Intent;
import android.util.Log;

/** Wspolny pomocnik: zapis bledow do logu i wynik zamkniecia ekranu. */
public final class Logger {

    /** Zapisuje blad: prefiks z przyczyna pod podanym tagiem. */
    public static void logError(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e);
        Log.e(tag, prefix.toString());
    }

    public static void logWarning(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e);
        Log.w(tag, prefix.toString());
    }

    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void logThrowable(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    /** Tekst z dwiema liczbami, np. (140, -1, "onActivityResult called with ", " ") daje "onActivityResult called with 140 -1". */
    public static String concat(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** Intent wyniku z dwiema parami klucz-wartosc, np. ("wyjdz", "tak", "funkcja", "nic"). */
    public static Intent buildResultIntent(String key1, String value1, String key2, String value2) {
        Intent intent = new Intent();
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        return intent;
    }
}
