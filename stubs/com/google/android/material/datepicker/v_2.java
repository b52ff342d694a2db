// Stand-in for Material's YearGridAdapter, renamed by R8: an adapter with no years.
package com.google.android.material.datepicker;

import android.view.ViewGroup;

import m2.W_2;
import m2.z_2;

public class v_2 extends z_2 {
    @Override
    public int a() {
        return 0;
    }

    @Override
    public void c(W_2 holder, int position) {
    }

    @Override
    public W_2 d(ViewGroup parent) {
        throw new IllegalStateException("No years to show");
    }
}
