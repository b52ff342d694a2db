// Stand-in for Material's TextInputLayout (the fields its helpers read); only the members the app calls.
package com.google.android.material.textfield;

public class TextInputLayout {
   public TextInputLayout() {}
   /** the prefix layout */
   public PrefixLayout F = new PrefixLayout();
   public static class PrefixLayout { public app.widget.LabelTextView textView; }
   /** the end layout's icon view */
   public android.view.View z;
   /** the end layout, holding the end icon */
   public static class EndLayout { public android.view.View endIconView; }
   public final EndLayout endLayout = new EndLayout();
   public boolean G;
   public boolean O_3;
   public int P0;
   /** hint hidden */
   public boolean Q0;
   /** the collapsing hint text helper */
   public HintHelper R0 = new HintHelper();
   public static class HintHelper { public void setFraction(float fraction) {} }
   /** restoring saved state */
   public boolean W0;
   public int getCounterMaxLength() { return 0; }
   public java.lang.CharSequence getCounterOverflowDescription() { return null; }
   public android.widget.EditText getEditText() { return null; }
   public java.lang.CharSequence getError() { return null; }
   public java.lang.CharSequence getHint() { return null; }
   public java.lang.CharSequence getPlaceholderText() { return null; }
   /** updateLabelState(animate, force) */
   public void u(boolean animate, boolean force) {}
   public Object n(Object p0) { return null; }
   public Object v(Object p0) { return null; }
   /** the start layout with the label views */
   public app.textinput.LabelLayout x = new app.textinput.LabelLayout();
   /** the end icon delegates */
   public EndIconDelegates y = new EndIconDelegates();
   public static class EndIconDelegates { public EndIconDelegate getCurrent() { return new EndIconDelegate(); } }
   public static class EndIconDelegate { public void initializeNodeInfo(Object info) {} public void populateEvent(Object event) {} }
}
