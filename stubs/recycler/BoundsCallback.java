// Stand-in for RecyclerView's ViewBoundsCheck.Callback under a readable name; only the members the app calls.
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getChildEnd(View view);

    int getChildStart(View view);

    int getParentEnd();

    int getParentStart();

    View getChildAt(int index);
}
