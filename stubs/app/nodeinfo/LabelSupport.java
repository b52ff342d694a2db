// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (LabelSupport); only the members called.
package app.nodeinfo;

public class LabelSupport {
   public LabelSupport() {}
   public static Object setLabeledBy(Object p0, Object p1) { return null; }
}
