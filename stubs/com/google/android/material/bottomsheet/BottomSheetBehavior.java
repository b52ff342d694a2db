// Stand-in for Material's BottomSheetBehavior; only the members the app calls.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
   public BottomSheetBehavior() {}
   public app.shape.ShapeStateDrawable i;
   /** the drag helper (M) and the state (L) */
   public drag.DragHelper M;
   public int L;
   /** setStateInternal */
   public void C(int state) { L = state; }
}
