package com.cymevik.cn.sockpad.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

/**
 * A ViewPager (used inside a scrolling screen) whose height follows the page shown: the height
 * stored for that page with setPageHeight, else the measured height of the page's view.
 */
public class ScrollViewPager extends ViewPager {

    private final SparseIntArray pageHeights = new SparseIntArray();

    public ScrollViewPager(Context context) {
        this(context, null);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    /**
     * Stores the content height (px) of the page at position; the pager takes it while that page
     * is shown.
     */
    public void setPageHeight(int position, int height) {
        pageHeights.put(position, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = pageHeights.get(getCurrentItem(), -1);
        if (height < 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Lets the pager size its pages' width first, then asks the shown page for its height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            View page = currentPage();
            if (page != null) {
                page.measure(MeasureSpec.makeMeasureSpec(page.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = page.getMeasuredHeight();
            }
        }
        if (height >= 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The view of the page shown: the one laid out at the current scroll position; before the
     * first layout, the tallest page view.
     */
    private View currentPage() {
        View tallest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor || child.getVisibility() == GONE) {
                continue;
            }
            if (child.getWidth() > 0 && child.getLeft() - getPaddingLeft() == getScrollX()) {
                return child;
            }
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (tallest == null || child.getMeasuredHeight() > tallest.getMeasuredHeight()) {
                tallest = child;
            }
        }
        return tallest;
    }
}
