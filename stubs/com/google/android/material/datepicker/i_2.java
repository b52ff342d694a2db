// Stand-in for Material's MaterialCalendar, renamed by R8; nothing of it is called.
package com.google.android.material.datepicker;

public class i_2 {
}
