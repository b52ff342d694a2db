// Stand-in for AndroidX RecyclerView.ItemDecoration, renamed by R8 (a = getItemOffsets, b = onDraw, c = onDrawOver).
package m2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class E_2 extends RecyclerView.ItemDecoration {
    public void a(Rect outRect, View view) {
        outRect.set(0, 0, 0, 0);
    }

    public void b(Canvas canvas, RecyclerView parent) {
    }

    public void c(Canvas canvas, RecyclerView parent) {
    }

    /**
     * Unlike RecyclerView.ItemDecoration, these overrides are final and drop the state argument,
     * so subclasses override a, b and c instead.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        b(canvas, parent);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        c(canvas, parent);
    }
}
