// Stand-in for Material's SideSheetBehavior (not served), renamed members: i = drag helper, h = state, r = setStateInternal.
package com.google.android.material.sidesheet;

import drag.DragTracker;

public class SideSheetBehavior {
    public DragTracker i;
    public int h;

    public void r(int state) {
        h = state;
    }
}
