// Stand-in for renamed library code (com.google.android.material.bottomsheet.BottomSheetBehavior); only the members the app calls.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
   public BottomSheetBehavior() {}
   public Object i;
}
