// Stand-in for the Facebook SDK's ViewHierarchy, renamed by R8: a = clickable children, d = a view's text; no SDK, so none.
package j3;

import android.view.View;

import java.util.ArrayList;

public class c_2 {
    public static ArrayList a(View root) {
        return new ArrayList();
    }

    public static String d(View view) {
        return "";
    }
}
