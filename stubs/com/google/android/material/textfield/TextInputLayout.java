// Stand-in for renamed library code (com.google.android.material.textfield.TextInputLayout); only the members the app calls.
package com.google.android.material.textfield;

public class TextInputLayout {
   public TextInputLayout() {}
   public Object F;
   /** the end layout's icon view */
   public android.view.View z;
   /** the end layout, holding the end icon */
   public static class EndLayout { public android.view.View endIconView; }
   public final EndLayout endLayout = new EndLayout();
   public boolean G;
   public boolean O_3;
   public int P0;
   public Object Q0;
   public Object R0;
   public Object W0;
   public int getCounterMaxLength() { return 0; }
   public java.lang.CharSequence getCounterOverflowDescription() { return null; }
   public android.widget.EditText getEditText() { return null; }
   public java.lang.CharSequence getError() { return null; }
   public java.lang.CharSequence getHint() { return null; }
   public java.lang.CharSequence getPlaceholderText() { return null; }
   public Object n(Object p0) { return null; }
   public Object v(Object p0) { return null; }
   public Object x;
   public Object y;
}
