// Stand-in for AndroidX RecyclerView.LayoutParams, renamed by R8: margin layout params of a row, knowing the row's holder.
package m2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class H_2 extends ViewGroup.MarginLayoutParams {
    public W_2 holder;

    public H_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H_2(int width, int height) {
        super(width, height);
    }

    public H_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public H_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
