/*
 * Feeds this CoordinatorLayout's nested scrolling into a ViewsVisibility helper, which each
 * constructor builds from this layout. Attach and detach add and remove the helper's global layout
 * listener on its scroll view. Each layout pass refreshes the helper's scroll rectangle. A nested
 * fling sets a flag that decides how the end of a nested scroll is handled. Offsets and
 * visible/invisible listeners are only stored on the helper.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import ru.valvonex.utils.Assert;

public class CheckVisibleItemsCoordinatorLayout extends CoordinatorLayout {

    /**
     * Created once per instance and never replaced; every override and setter below reads or
     * writes its fields.
     */
    public final ViewsVisibility mViewsVisibility;

    public CheckVisibleItemsCoordinatorLayout(@NonNull Context context) {
        super(context);
        mViewsVisibility = new ViewsVisibility(this);
    }

    public CheckVisibleItemsCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mViewsVisibility = new ViewsVisibility(this);
    }

    public CheckVisibleItemsCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewsVisibility = new ViewsVisibility(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the listener is only registered
        // while attached.
        mViewsVisibility.mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(mViewsVisibility.mOnGlobalLayoutListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mViewsVisibility.mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(mViewsVisibility.mOnGlobalLayoutListener);
        // When views are tracked, detaching swaps their history for a new all-false array of the
        // same length, so history from before the detach does not carry over.
        if (mViewsVisibility.mViewsToListen != null) {
            Assert.assertNotNull(mViewsVisibility.mViewsToListen);
            View[] mViewsToListen = this.mViewsVisibility.mViewsToListen;
            mViewsVisibility.mViewsVisibilityHistory = mViewsToListen == null ? null : new boolean[mViewsToListen.length];
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Copies the scroll view's visible area, in global coordinates, into the helper's reused
        // mScrollRect after every layout; the boolean result is ignored.
        mViewsVisibility.mScrollView.getGlobalVisibleRect(mViewsVisibility.mScrollRect);
    }

    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // The flag is raised before delegating. Returning false tells the scrolling child that
        // this layout did not consume the fling.
        mViewsVisibility.mIsFlinged = true;
        super.onNestedFling(target, velocityX, velocityY, consumed);
        return false;
    }

    //call from finger up too
    @Override
    public final void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);

        final ViewsVisibility vv = mViewsVisibility;
        // After a fling, the check is posted to the scroll view's queue instead of run now, and
        // removing a pending copy first keeps at most one queued. Without a fling it runs at once,
        // but only once the scroll view has been laid out.
        if (vv.mIsFlinged) {
            vv.mScrollView.removeCallbacks(vv.mScrollChecker);
            vv.mScrollView.post(vv.mScrollChecker);
        } else if (ViewCompat.isLaidOut(vv.mScrollView)) {
            vv.notifyShowedWithCheckHistory();
        }
    }

    /**
     * Offsets and listeners are only stored; nothing is recomputed or notified at the moment they
     * are set.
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
