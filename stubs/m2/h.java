// Stand-in for AndroidX DefaultItemAnimator, renamed by R8; the RecyclerView stand-in animates nothing.
package m2;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class h extends DefaultItemAnimator {
}
