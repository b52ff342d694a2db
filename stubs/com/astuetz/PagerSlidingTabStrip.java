// Stand-in for PagerSlidingTabStrip (served only as an AAR): a row of tabs titled by the pager's adapter; a tab click switches the pager's page.
package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    // R8's names of the strip's state: A = tabs row, B = pager, D = current position, E = its offset, z = the page listener it forwards to
    public LinearLayout A;
    public ViewPager B;
    public int D;
    public float E;
    public dispatch.DownloadProgress z;

    /** R8's scrollToChild: scrolls so the tab at position, moved by offset pixels, is at the left edge. */
    public static void a(PagerSlidingTabStrip strip, int position, int offset) {
        if (strip.A == null || position < 0 || position >= strip.A.getChildCount()) {
            return;
        }
        strip.scrollTo(strip.A.getChildAt(position).getLeft() + offset, 0);
    }

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs);
        A = tabs;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        B = pager;
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                markSelected(position);
                if (delegate != null) delegate.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) delegate.onPageScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? String.valueOf(i + 1) : title);
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab);
        }
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }
}
