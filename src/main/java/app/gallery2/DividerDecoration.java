/*
 * Decorates a RecyclerView according to a mode fixed at construction. In modes 0 and 1, a gives
 * items no offset, and c paints a Drawable as horizontal strips spaced by the first child's height
 * plus margins, then a vertical strip after each child's right edge. Mode 2 holds an i_2 in the
 * shared divider field, keeps the superclass offsets and paints nothing in c.
 */
package app.gallery2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.i_2;
import com.google.android.material.datepicker.t_2;
import com.google.android.material.datepicker.v_2;

import m2.E_2;
import m2.H_2;

public final class DividerDecoration extends E_2 {

    /**
     * Leaves divider null, so it must be given a Drawable before c runs in mode 0 or 1, since c
     * casts it and uses it without a null check.
     */
    public DividerDecoration(int mode) {
        this.mode = mode;
    }
    // a Drawable in modes 0 and 1, the owning i_2 in mode 2
    public Object divider;

	@Override
	public final void a(Rect rect, View view) {
        // Modes 0 and 1 reserve no space around any item; every other mode, mode 2 included, keeps
        // the superclass result.
        switch (mode) {
            case 0:
                rect.set(0, 0, 0, 0);
                break;
            case 1:
                rect.set(0, 0, 0, 0);
                break;
            default:
                super.a(rect, view);
                break;
        }
	}
	@Override
	public final void b(Canvas canvas, RecyclerView recyclerView) {
        // Only mode 2 with a v_2 adapter and a GridLayoutManager does anything here; every other
        // case returns without drawing.
        switch (mode) {
            case 2:
                if ((recyclerView.getAdapter() instanceof v_2) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    v_2 adapter = (v_2) recyclerView.getAdapter();
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    i_2 owner = (i_2) this.divider;
                    // always ends in a NullPointerException
                    throw null;
                }
                break;
            default:
                break;
        }
	}
	@Override
	public final void c(Canvas canvas, RecyclerView recyclerView) {
        switch (mode){
            case 0:{
                int bottom, paddingLeft, paddingTop, right;
                Drawable divider = (Drawable) this.divider;
                // The horizontal pass needs at least one child and uses the first child's height
                // and margins as the row pitch for the whole list.
                if (recyclerView.getChildCount() != 0) {
                    paddingLeft = recyclerView.getPaddingLeft();
                    right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                    View childAt = recyclerView.getChildAt(0);
                    // Without this check, a zero-height child with no margins would make the step
                    // zero, so the loop would never end.
                    if (childAt.getHeight() != 0) {
                        H_2 params = (H_2) childAt.getLayoutParams();
                        int dividerTop = childAt.getBottom() + params.bottomMargin;
                        int intrinsicHeight = divider.getIntrinsicHeight() + dividerTop;
                        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                        // Example: first child bottom 100, bottom margin 4, divider height 2,
                        // child height 96, top margin 4, inner bottom 320 gives strips at 104–106,
                        // 208–210 and 312–314; the next would end at 418, which is not below 320,
                        // so the loop stops.
                        while (intrinsicHeight < height) {
                            divider.setBounds(paddingLeft, dividerTop, right, intrinsicHeight);
                            divider.draw(canvas);
                            int topMargin = params.topMargin;
                            dividerTop += childAt.getHeight() + topMargin + params.bottomMargin;
                            intrinsicHeight = divider.getIntrinsicHeight() + dividerTop;
                        }
                    }
                }
                // The vertical pass draws nothing when there are no children; otherwise it gives
                // each child a strip of the divider's intrinsic width, starting past its right
                // margin and spanning the padded height.
                paddingTop = recyclerView.getPaddingTop();
                bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    int dividerLeft = ((H_2) child.getLayoutParams()).rightMargin + child.getRight();
                    divider.setBounds(dividerLeft, paddingTop, divider.getIntrinsicWidth() + dividerLeft, bottom);
                    divider.draw(canvas);
                }
                break;
            }
            // Mode 1 repeats mode 0 step for step.
            case 1:{
                int bottom, paddingLeft, paddingTop, right;
                Drawable divider = (Drawable) this.divider;
                if (recyclerView.getChildCount() != 0) {
                    paddingLeft = recyclerView.getPaddingLeft();
                    right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                    View childAt = recyclerView.getChildAt(0);
                    if (childAt.getHeight() != 0) {
                        H_2 params = (H_2) childAt.getLayoutParams();
                        int dividerTop = childAt.getBottom() + params.bottomMargin;
                        int intrinsicHeight = divider.getIntrinsicHeight() + dividerTop;
                        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                        while (intrinsicHeight < height) {
                            divider.setBounds(paddingLeft, dividerTop, right, intrinsicHeight);
                            divider.draw(canvas);
                            int topMargin = params.topMargin;
                            dividerTop += childAt.getHeight() + topMargin + params.bottomMargin;
                            intrinsicHeight = divider.getIntrinsicHeight() + dividerTop;
                        }
                    }
                }
                paddingTop = recyclerView.getPaddingTop();
                bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    int dividerLeft = ((H_2) child.getLayoutParams()).rightMargin + child.getRight();
                    divider.setBounds(dividerLeft, paddingTop, divider.getIntrinsicWidth() + dividerLeft, bottom);
                    divider.draw(canvas);
                }
                break;
            }
            // Mode 2 paints nothing in this pass.
            case 2:{
                break;
            }
        }
	}

    /**
     * Builds mode 2 and stores the owner in divider, the same field that modes 0 and 1 use for
     * their Drawable.
     */
    public DividerDecoration(i_2 owner) {
        this.mode = 2;
        this.divider = owner;
        t_2.d(null);
        t_2.d(null);
    }
    /**
     * Chosen once per instance; a, b and c all branch on it.
     */
    public final int mode;
}
