/*
 * Paints a divider drawable after each child of a RecyclerView and reserves matching space for it.
 * In orientation 1 each divider is a full-width strip under the child; otherwise it is a
 * full-height strip to its right. Both constructors lead to the same drawing and offset code. They
 * differ only in kind and in whether divider and orientation are set here or left to the caller.
 */
package app.gallery2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m2.E_2;
import m2.H_2;

import dalvenor.kamap.R;

/**
 * Divider decoration built with an instance of {@link Drawable}.
 */
public final class DividerItemDecoration extends E_2 {

    /**
     * Both values select identical branches in b and a, so kind only records which constructor
     * ran.
     */
    public final int kind;
    public Drawable divider;
    // 1: vertical list, dividers below the children; otherwise dividers right of them
    public int orientation;
    
    public DividerItemDecoration(Context context) {
        super();
        kind = 1;
        this.divider = r1.a_2.b(context, R.drawable.divider_social);
        this.orientation = 1;
    }

    /**
     * Leaves divider null and orientation 0. The caller must assign divider before b or a runs,
     * and set orientation to 1 for a vertical list, as GalleryFragment does.
     */
    public DividerItemDecoration() {
        super();
        kind = 0;
    }

    /**
     * Draws one strip per attached child, and every child's layout params must be H_2 for the
     * cast. In orientation 1 the strip spans the list width inside its padding and starts below
     * the child's bottom margin. Example: a child with bottom 200, bottomMargin 8 and a 2 px tall
     * divider gets bounds from top 208 to bottom 210.
     */
    @Override
	public final void b(Canvas canvas, RecyclerView view) {
		switch(kind){
		case 0:
            if (orientation == 1) {
                int left = view.getPaddingLeft();
                int right = view.getWidth() - view.getPaddingRight();

                final int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = view.getChildAt(i);
                    final H_2 params = (H_2) child.getLayoutParams();
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            } else {
                // In the horizontal case strips span the height inside the vertical padding, start
                // right of the child's right margin and are as wide as the divider's intrinsic
                // width.
                int top = view.getPaddingTop();
                int bottom = view.getHeight() - view.getPaddingBottom();

                final int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = view.getChildAt(i);
                    final H_2 params = (H_2) child.getLayoutParams();
                    final int left = child.getRight() + params.rightMargin;
                    final int right = left + divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
			break;
		default:
            if (orientation == 1) {
                int left = view.getPaddingLeft();
                int right = view.getWidth() - view.getPaddingRight();

                final int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = view.getChildAt(i);
                    final H_2 params = (H_2) child.getLayoutParams();
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            } else {
                int top = view.getPaddingTop();
                int bottom = view.getHeight() - view.getPaddingBottom();

                final int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = view.getChildAt(i);
                    final H_2 params = (H_2) child.getLayoutParams();
                    final int left = child.getRight() + params.rightMargin;
                    final int right = left + divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
			break;
		}
    }
    
    /**
     * Puts into outRect the same intrinsic thickness that b paints at that edge: below each item
     * in orientation 1, to its right otherwise.
     */
    @Override
	public final void a(Rect outRect, View view) {
		switch(kind){
		case 0:
            if (orientation == 1) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
			break;
		default:
            if (orientation == 1) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
			break;
		}
    }
}
