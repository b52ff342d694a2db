// Stand-in for Compose's accessibility delegate, renamed: there is no Compose content to lay out.
package semantics;

public class SemanticsHost {
    public static class RootOwner {
        public void measureAndLayout(boolean sendPointerUpdate) {
        }
    }

    public final RootOwner rootOwner = new RootOwner();
    public boolean semanticsChanged;

    public void refreshSemantics() {
    }
}
