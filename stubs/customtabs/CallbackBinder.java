// Stand-in for the binder of a Custom Tabs callback (androidx.browser).
package customtabs;

import android.os.Binder;

public class CallbackBinder extends Binder {
}
