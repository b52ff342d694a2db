// Stand-in for renamed library code (app.nodeinfo.LabelSupport); only the members the app calls.
package app.nodeinfo;

public class LabelSupport {
   public LabelSupport() {}
}
