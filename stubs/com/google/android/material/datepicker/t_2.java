// Stand-in for Material's UtcDates, renamed by R8 (d = today's calendar); the app's date picker is not used.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class t_2 {
    public static Calendar d(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source != null) {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }
}
