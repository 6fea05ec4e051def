/*
 * Gives FixedNestedScrollView the same visibility hooks as the coordinator layout, driven by its
 * own fling and stopNestedScroll rather than by callbacks from a nested child. listenViews hands
 * the helper the views to track and sizes their history array. Attach and detach manage the
 * helper's global layout listener, and each layout refreshes its scroll rectangle. When scrolling
 * stops, the helper's checker is either posted or its check runs at once.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import ru.valvonex.utils.Assert;

public class CheckVisibleItemsNestedScrollView extends FixedNestedScrollView {

    public final ViewsVisibility mViewsVisibility;

    public CheckVisibleItemsNestedScrollView(@NonNull Context context) {
        super(context);
        mViewsVisibility = new ViewsVisibility(this);
    }

    public CheckVisibleItemsNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mViewsVisibility = new ViewsVisibility(this);
    }

    public CheckVisibleItemsNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewsVisibility = new ViewsVisibility(this);
    }

    @Override
    public final void fling(int velocityY) {
        // The flag is set after the base fling starts, so the next stopNestedScroll defers its
        // check.
        super.fling(velocityY);
        mViewsVisibility.mIsFlinged = true;
    }

    /**
     * Replaces any earlier views and history. History gets one slot per view, so calling with no
     * arguments stores two empty arrays rather than null, and an explicit null array throws on
     * views.length.
     */
    public final void listenViews(View... views) {
        final ViewsVisibility vV = mViewsVisibility;
        vV.mViewsToListen = views;
        vV.mViewsVisibilityHistory = new boolean[views.length];
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added here and removed in onDetachedFromWindow, so registration matches attachment.
        mViewsVisibility.mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(mViewsVisibility.mOnGlobalLayoutListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mViewsVisibility.mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(mViewsVisibility.mOnGlobalLayoutListener);
        // Resets history to all false for the current views, so a re-attached view starts its
        // tracking over.
        if (mViewsVisibility.mViewsToListen != null) {
            Assert.assertNotNull(mViewsVisibility.mViewsToListen);
            View[] mViewsToListen = this.mViewsVisibility.mViewsToListen;
            mViewsVisibility.mViewsVisibilityHistory = mViewsToListen == null ? null : new boolean[mViewsToListen.length];
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Refreshes the helper's global scroll rectangle after each layout pass.
        mViewsVisibility.mScrollView.getGlobalVisibleRect(mViewsVisibility.mScrollRect);
    }

    // call from finger up too
    @Override
    public final void stopNestedScroll(int type) {
        // Super runs first, then the visibility step, on every stop including the one from a
        // finger lift.
        super.stopNestedScroll(type);

        final ViewsVisibility vv = mViewsVisibility;
        // A fling defers the check by posting one copy of the checker. Otherwise the check runs
        // immediately, provided the scroll view is laid out.
        if (vv.mIsFlinged) {
            vv.mScrollView.removeCallbacks(vv.mScrollChecker);
            vv.mScrollView.post(vv.mScrollChecker);
        } else if (ViewCompat.isLaidOut(vv.mScrollView)) {
            vv.notifyShowedWithCheckHistory();
        }
    }

    /**
     * Only stored on the helper; takes effect when the helper next checks.
     */
    public void setBottomOffset(int bottomOffset) {
        mViewsVisibility.mBottomOffset = bottomOffset;
    }

    public void setOnViewInvisibleListener(ViewsVisibility.OnViewInvisibleListener l) {
        mViewsVisibility.mOnViewInvisibleListener = l;
    }

    public void setOnViewVisibleListener(ViewsVisibility.OnViewVisibleListener l) {
        mViewsVisibility.mOnViewVisibleListener = l;
    }

    public void setTopOffset(int topOffset) {
        mViewsVisibility.mTopOffset = topOffset;
    }
}
