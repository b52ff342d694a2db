// Stand-in for Material's date picker dialog fragment, renamed by R8; only the members the app calls.
package com.google.android.material.datepicker;

public class j_2 {
   public j_2() {}
   public Object o0() { return null; }
}
