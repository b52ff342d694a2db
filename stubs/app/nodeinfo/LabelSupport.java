// Stand-in for renamed library code (app.nodeinfo.LabelSupport); only the members the app calls.
package app.nodeinfo;

public class LabelSupport {
   public LabelSupport() {}
   public static Object setLabeledBy(Object p0, Object p1) { return null; }
}
