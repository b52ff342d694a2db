// Stand-in for AndroidX core's TextView API 26 helper, renamed by R8 (q = setAutoSizeTextTypeWithDefaults uniform); hands on to the platform.
package p0;

import android.widget.TextView;

public class w_2 {
    public static void q(TextView view) {
        view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
