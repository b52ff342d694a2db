// Stand-in for the Facebook SDK's SensitiveUserDataUtils, renamed by R8 (b = view holds sensitive data); treats every view as sensitive.
package b3;

import android.view.View;

public class f_2 {
    public static boolean b(View view) {
        return true;
    }
}
