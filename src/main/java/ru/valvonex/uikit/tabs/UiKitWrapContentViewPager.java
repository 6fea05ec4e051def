/*
 * Sets the pager's height from its pages whenever the parent does not fix it. onMeasure measures
 * the pages with unbounded height and passes the largest height, or the current page's, to
 * ViewPager as an exact size. Each constructor adds a page-change listener that requests a layout
 * on selection and when scrolling settles, but only in current-item mode, so the height follows
 * the page shown. Both setters request a layout so the new mode takes effect.
 */
package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, when its height is wrap_content, takes the height of its tallest page (unless
 * setWrapContentVertically(false) turns that off), or of its current page only with
 * setWrapCurrentItemContent(true).
 */
public class UiKitWrapContentViewPager extends ViewPager {

    public boolean mIsWrapContentVertically = true;

    public boolean mIsWrapCurrentItemContent = false;

    public UiKitWrapContentViewPager(final Context context) {
        super(context);
        remeasureOnPageSelected();
    }

    public UiKitWrapContentViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        remeasureOnPageSelected();
    }

    private void remeasureOnPageSelected() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                if (mIsWrapCurrentItemContent) {
                    requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // Measuring again once idle catches the page settled in place, since while
                // scrolling no page sits exactly at the scroll offset.
                if (mIsWrapCurrentItemContent && state == SCROLL_STATE_IDLE) {
                    requestLayout();
                }
            }
        });
    }

    public void setWrapCurrentItemContent(final boolean isWrapCurrentItemContent) {
        mIsWrapCurrentItemContent = isWrapCurrentItemContent;
        requestLayout();
    }

    /**
     * The page laid out at the current scroll position, null while none is (before the first
     * layout or during a scroll).
     */
    private View getCurrentItemView() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Decor views are skipped; a page counts as current when its left edge less the left
            // padding equals the scroll offset, e.g. scrollX 2160 with pages 1080 wide picks the
            // page whose left is 2160 plus the padding.
            if (!((LayoutParams) child.getLayoutParams()).isDecor && child.getLeft() - getPaddingLeft() == getScrollX()) {
                return child;
            }
        }
        return null;
    }

    public boolean getWrapContentVertically() {
        return mIsWrapContentVertically;
    }

    public void setWrapContentVertically(final boolean isWrapContentVertically) {
        mIsWrapContentVertically = isWrapContentVertically;
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // A height fixed by the parent (EXACTLY) is kept as is; AT_MOST and UNSPECIFIED both get
        // the wrapped height.
        if (mIsWrapContentVertically && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // If no page is found at the scroll offset, current-item mode falls back to measuring
            // every child.
            final View currentItemView = mIsWrapCurrentItemContent ? getCurrentItemView() : null;
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                if (currentItemView != null && child != currentItemView) {
                    continue;
                }
                // An unspecified height lets each child report its full natural height; every
                // child in the loop is measured this way, decor views included.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example: children of 300 and 450 pixels give an exact 450; with no children the
            // height is 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
