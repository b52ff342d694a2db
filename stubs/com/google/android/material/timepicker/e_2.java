// Stand-in for a Material time-picker helper, renamed by R8.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
