// Stand-in for renamed library code (com.google.android.material.datepicker.j_2); only the members the app calls.
package com.google.android.material.datepicker;

public class j_2 {
   public j_2() {}
   public Object o0() { return null; }
}
