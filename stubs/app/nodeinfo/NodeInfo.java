// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (NodeInfo); only the members called.
package app.nodeinfo;

public class NodeInfo {
   public NodeInfo() {}
   public android.view.accessibility.AccessibilityNodeInfo platformInfo;
   public Object setBooleanProperty(int p0, boolean p1) { return null; }
   public Object setHintText(String p0) { return null; }
   public Object setText(Object p0) { return null; }
   public Object setText(String p0) { return null; }
}
