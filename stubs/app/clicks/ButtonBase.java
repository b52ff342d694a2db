// Stand-in for the Facebook SDK's FacebookButtonBase under a readable name: a button with its event name and click listeners.
package app.clicks;

import android.content.Context;
import android.view.View;

public class ButtonBase extends android.widget.Button {
    public String eventName;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;

    public ButtonBase(Context context) {
        super(context);
    }
}
