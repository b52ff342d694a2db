// Stand-in for Material's MaterialCalendar, renamed by R8; nothing of it is called.
package com.google.android.material.datepicker;

public class i_2 {
    /** calendar selector: 1 = day, 2 = year */
    public int x0;

    public void m0(int selector) {
        x0 = selector;
    }
}
