// Stand-in for renamed library code (app.nodeinfo.NodeInfo); only the members the app calls.
package app.nodeinfo;

public class NodeInfo {
   public NodeInfo() {}
   public android.view.accessibility.AccessibilityNodeInfo platformInfo;
   public Object setBooleanProperty(int p0, boolean p1) { return null; }
   public Object setHintText(String p0) { return null; }
   public Object setText(Object p0) { return null; }
   public Object setText(String p0) { return null; }
}
