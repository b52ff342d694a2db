// Stand-in for AndroidX RecyclerView (not served): shows one row per adapter item (one holder per row, no recycling), lays them out as its
// layout manager says (vertical list or grid), applies and draws item decorations, scrolls vertically by drag, and rows deliver their own clicks.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import m2.E_2;
import m2.H_2;
import m2.W_2;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private int contentHeight;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Does nothing in this stub, unlike AndroidX, which uses the flag to skip a full layout when
     * adapter changes leave the size alone.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The animator is dropped, so rows never animate, unlike AndroidX, which runs a
     * DefaultItemAnimator unless told otherwise.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    /** R8's name of addItemDecoration. */
    public final void i(E_2 decoration) {
        addItemDecoration(decoration);
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
        invalidate();
    }

    /** R8's name of removeItemDecoration. */
    public final void b0(E_2 decoration) {
        removeItemDecoration(decoration);
    }

    /** The holder of a row view, or null for a view that is not a row. */
    public static W_2 L(View child) {
        ViewGroup.LayoutParams params = child == null ? null : child.getLayoutParams();
        return params instanceof H_2 ? ((H_2) params).holder : null;
    }

    /** Drops every row and shows the adapter's items again. */
    void rebuild() {
        removeAllViews();
        if (adapter != null && layoutManager != null) {
            int count = adapter.getItemCount();
            for (int position = 0; position < count; position++) {
                // Each rebuild creates a new holder and view for every item, even unchanged ones,
                // unlike AndroidX, which reuses holders across notifyDataSetChanged.
                W_2 holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                View row = holder.itemView;
                ViewGroup.LayoutParams params = row.getLayoutParams();
                H_2 rowParams = params instanceof H_2 ? (H_2) params
                        : params instanceof MarginLayoutParams ? new H_2((MarginLayoutParams) params)
                        : params != null ? new H_2(params)
                        : new H_2(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.holder = holder;
                holder.position = position;
                addView(row, rowParams);
                adapter.onBindViewHolder(holder, position);
            }
        }
        // Scroll goes back to the top on every rebuild, notifyDataSetChanged included, unlike
        // AndroidX, which keeps the scroll position.
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    void rebind(int position) {
        if (position >= 0 && position < getChildCount()) {
            W_2 holder = L(getChildAt(position));
            if (holder != null) {
                adapter.onBindViewHolder(holder, position);
            }
        }
    }

    private int spans() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
    }

    private void itemOffsets(View child) {
        offsets.set(0, 0, 0, 0);
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) {
            rect.set(0, 0, 0, 0);
            decoration.getItemOffsets(rect, child, this, state);
            offsets.left += rect.left;
            offsets.top += rect.top;
            offsets.right += rect.right;
            offsets.bottom += rect.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int spans = spans();
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int total = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            H_2 params = (H_2) child.getLayoutParams();
            itemOffsets(child);
            int horizontal = offsets.left + offsets.right + params.leftMargin + params.rightMargin;
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - horizontal),
                            params.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            int childHeightSpec = params.height >= 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            int height = child.getMeasuredHeight() + offsets.top + offsets.bottom + params.topMargin + params.bottomMargin;
            rowHeight = Math.max(rowHeight, height);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        contentHeight = total;
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : heightMode == MeasureSpec.AT_MOST ? Math.min(total, heightSize) : total;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows always stack downward in cells of equal width, ignoring the layout manager's
        // orientation and reverse flag, unlike AndroidX's LinearLayoutManager.
        int spans = spans();
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            H_2 params = (H_2) child.getLayoutParams();
            itemOffsets(child);
            int left = getPaddingLeft() + (i % spans) * cellWidth + offsets.left + params.leftMargin;
            int childTop = top + offsets.top + params.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offsets.top + offsets.bottom
                    + params.topMargin + params.bottomMargin);
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        scrollTo(0, clampScroll(getScrollY()));
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves the whole view with scrollTo, which AndroidX's RecyclerView does not
                // support, and lifting the finger starts no fling.
                scrollTo(0, clampScroll(getScrollY() + (int) (lastY - event.getY())));
                lastY = event.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof H_2;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new H_2(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new H_2(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new H_2((MarginLayoutParams) params) : new H_2(params);
    }

    /** Passed to decorations; this stand-in keeps no state in it. */
    public static class State {
    }

    public abstract static class Adapter<VH extends W_2> {
        final ArrayList<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.rebind(position);
            }
        }

        /**
         * Rebuilds every row and jumps to the top, unlike AndroidX, which removes only that row
         * and moves the rest up.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    /** Says how rows are placed: one column unless a grid asks for more. */
    public abstract static class LayoutManager {
        int spanCount() {
            return 1;
        }
    }

    /** Row animations; this stand-in animates nothing. */
    public abstract static class ItemAnimator {
    }
}
