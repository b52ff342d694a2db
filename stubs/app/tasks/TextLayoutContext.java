// Stand-in for AndroidX AccessibilityDelegateCompat under the readable name the app uses: wraps a platform View.AccessibilityDelegate.
package app.tasks;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public abstract class TextLayoutContext {
   public final View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate();

   public void onInitializeAccessibilityNodeInfo(View host, app.nodeinfo.NodeInfo info) {
      accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info.platformInfo);
   }

   public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      accessibilityDelegate.onPopulateAccessibilityEvent(host, event);
   }
}
