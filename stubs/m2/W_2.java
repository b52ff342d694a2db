// Stand-in for AndroidX RecyclerView.ViewHolder, renamed by R8 (b = getAdapterPosition).
package m2;

import android.view.View;

public class W_2 {
    public final View itemView;
    // set by RecyclerView when the row is added
    public int position = -1;

    public W_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int b() {
        return position;
    }
}
