// Stand-in for AppCompat's AlertController.AlertParams, renamed by R8 (a = context, d = title, f = message, g/h = positive
// text/listener, i/j = negative text/listener, n = custom view).
package j;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public View n;

    public d_2(Context context) {
        this.a = context;
    }
}
