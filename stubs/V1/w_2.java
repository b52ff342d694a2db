// Stand-in for AndroidX FragmentActivity, renamed by R8: a platform Activity (androidx.fragment.app.FragmentActivity is its readable name).
package V1;

import android.app.Activity;

public class w_2 extends d.m_2 {
}
