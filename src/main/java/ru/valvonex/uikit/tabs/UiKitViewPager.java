/*
 * A pager view that holds a UiKitPagerAdapter, lets touch swiping be switched off and bounds every
 * page change by the adapter's count. setCurrentItem(int) goes through setCurrentItemForce into
 * the two-argument form, which skips pages the adapter marks disabled on a smooth one-step move.
 * start, stop and detach pass lifecycle calls on to the adapter and its tab pages. When no adapter
 * is set, getAdapterProvider returns a new adapter instance instead of null.
 */
package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager that only accepts a {@link UiKitPagerAdapter} and can have swiping turned off.
 */
public class UiKitViewPager extends UiKitWrapContentViewPager {

    /**
     * Set only by setAdapter(UiKitPagerAdapter) and cleared by removeAdapter; null means no typed
     * adapter.
     */
    public UiKitPagerAdapter mUiKitBasePageAdapter;
    /**
     * When false, both touch handlers return false, so the pager neither intercepts nor handles
     * drags.
     */
    public boolean mIsSwipeable = true;

    public UiKitViewPager(Context context) {
        super(context);
    }

    public UiKitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Deprecated
    @Override
    public void setAdapter(final PagerAdapter adapter) {
        // A plain PagerAdapter is rejected so that the typed field stays in step with the adapter
        // the base class holds.
        throw new IllegalStateException("Call this method with UiKitBasePageAdapter argument!");
    }

    public void setAdapter(final UiKitPagerAdapter adapter) {
        mUiKitBasePageAdapter = adapter;
        super.setAdapter(mUiKitBasePageAdapter);
    }

    @Override
    public void setCurrentItem(int index) {
        // Selecting the page that is already current does nothing.
        if (getCurrentItem() != index) {
            setCurrentItemForce(index);
        }
    }

    // A smooth move to a neighbouring page skips over disabled pages
    @Override
    public void setCurrentItem(int index, boolean smooth) {
        // Example: on page 2 with page 3 disabled and page 4 enabled, a smooth request for 3 moves
        // to 4; if every later page is disabled, index ends at getCount() and the range check
        // below drops the move.
        if (index == getCurrentItem() + 1 && smooth) {
            while (index < mUiKitBasePageAdapter.getCount()) {
                if (mUiKitBasePageAdapter.isPageEnabled(index)) {
                    break;
                } else {
                    index++;
                }
            }
        }

        // Mirror case going back; if no earlier page is enabled, index reaches -1 and the move is
        // dropped.
        if (index == getCurrentItem() - 1 && smooth) {
            while (index >= 0) {
                if (mUiKitBasePageAdapter.isPageEnabled(index)) {
                    break;
                } else {
                    index--;
                }
            }
        }

        // Targets outside the adapter's range are ignored rather than passed to the base pager.
        if (index >= 0 && index < mUiKitBasePageAdapter.getCount()) {
            super.setCurrentItem(index, smooth);
        }
    }

    public void setCurrentItemForce(int index) {
        // Moves without animation, so the disabled-page skipping above does not apply here.
        if (index >= 0 && mUiKitBasePageAdapter != null && index < mUiKitBasePageAdapter.getCount()) {
            setCurrentItem(index, false);
        }
    }

    public void setSwipeable(boolean isSwipeable) {
        mIsSwipeable = isSwipeable;
    }

    public final void start() {
        getAdapterProvider().start();
    }

    public final void stop() {
        // getAdapterProvider never returns null, so without an adapter this walks the pages of a
        // new, unattached adapter, if it has any.
        final java.util.List<UiKitTabPage> pages = getAdapterProvider().mTabPages;
        if (pages != null) {
            for (UiKitTabPage page : pages) {
                page.stop();
            }
        }
    }

    public final void detach() {
        final java.util.List<UiKitTabPage> pages = getAdapterProvider().mTabPages;
        if (pages != null) {
            for (UiKitTabPage page : pages) {
                page.detachView();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mIsSwipeable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mIsSwipeable && super.onTouchEvent(event);
    }

    @Override
    public PagerAdapter getAdapter() {
        // Falls back to the base class's adapter when no typed adapter is set.
        return (null != mUiKitBasePageAdapter) ? mUiKitBasePageAdapter : super.getAdapter();
    }

   public final void removeAdapter() {
        mUiKitBasePageAdapter = null;
        super.setAdapter(null);
    }

    @Nullable
    public UiKitPagerAdapter getAdapterProvider() {
        // Without an adapter, a new one is built on each call and is not set on this pager.
        return null != mUiKitBasePageAdapter ? mUiKitBasePageAdapter : new UiKitPagerAdapter();
    }
}
