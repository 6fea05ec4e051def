/*
 * Reports when watched views enter or leave a visible band inside a scrolling ViewGroup. Each
 * check walks mViewsToListen alongside the parallel mViewsVisibilityHistory array. A view's
 * visible callback therefore fires only on the pass where it becomes visible, while the invisible
 * callback fires on every pass the view is outside the band. Checks are run by the global-layout
 * listener and by mScrollChecker, which polls the scroll offset until it stops changing.
 */
package ru.valvonex.tools.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ru.valvonex.utils.ViewUtils;

/**
 * Implementation for listening views visibility events
 */
public class ViewsVisibility {

    public final ViewGroup mScrollView;
    public final Rect mScrollRect = new Rect();
    /**
     * Reused buffer for getLocationOnScreen; every check overwrites it.
     */
    public final int[] mViewLocationOnScreen = new int[2];
    public View[] mViewsToListen = null;
    public boolean[] mViewsVisibilityHistory = null;
    public int mTopOffset = 0;
    public int mBottomOffset = 0;
    public OnViewVisibleListener mOnViewVisibleListener = null;
    public OnViewInvisibleListener mOnViewInvisibleListener = null;
    public boolean mIsFlinged = false;
    public int mPreviousPosition;

    public ViewsVisibility(ViewGroup scrollView) {
        mScrollView = scrollView;
    }

    public final boolean checkViewVisibility(View view) {
        boolean isVisible = false;
        if (ViewUtils.isVisible(view)) {
            view.getLocationOnScreen(mViewLocationOnScreen);
            // Both bounds are the view's vertical centre shifted by an offset. For example, screen
            // y 500, height 200, top offset 50 and bottom offset 30 give 550 and 570, which must
            // lie between mScrollRect.top and mScrollRect.bottom.
            int viewVisibleTop = mViewLocationOnScreen[1] - mTopOffset + (view.getHeight() / 2);
            int viewVisibleBottom = mViewLocationOnScreen[1] - mBottomOffset + (view.getHeight() / 2);
            if (viewVisibleTop >= mScrollRect.top && viewVisibleBottom <= mScrollRect.bottom) {
                isVisible = true;
            }
        }
        return isVisible;
    }

    public final void notifyShowedWithCheckHistory() {
        if (mOnViewVisibleListener != null && mViewsVisibilityHistory != null) {
            // mViewsToListen must be non-null whenever the history is, and the history needs at
            // least as many entries, because the same index reads both arrays.
            for (int i = 0; i < mViewsToListen.length; i++) {
                if (checkViewVisibility(mViewsToListen[i])) {
                    if (!mViewsVisibilityHistory[i]) {
                        if (mOnViewVisibleListener != null) {
                            mOnViewVisibleListener.onViewVisible(mViewsToListen[i]);
                        }
                    }
                    mViewsVisibilityHistory[i] = true;
                } else {
                    if (mOnViewInvisibleListener != null) {
                        mOnViewInvisibleListener.onViewInvisible(mViewsToListen[i]);
                    }
                    mViewsVisibilityHistory[i] = false;
                }
            }
        }
    }


    public interface OnViewVisibleListener {
        void onViewVisible(View v);
    }

    public interface OnViewInvisibleListener {
        void onViewInvisible(View v);
    }

    public final Runnable mScrollChecker = new Runnable() {
        public void run() {
            int newPosition = mScrollView.getScrollY();
            // Equal scroll offsets on two consecutive runs count as stopped, and only then are the
            // views checked and the fling flag cleared.
            if (mPreviousPosition - newPosition == 0) {
                //has stopped
                notifyShowedWithCheckHistory();
                mIsFlinged = false;
                // Drops any still-queued copy of this runnable, so polling ends here.
                mScrollView.removeCallbacks(mScrollChecker);
            } else {
                mPreviousPosition = mScrollView.getScrollY();
                // Re-posts itself every 100 ms while the offset keeps changing.
                mScrollView.postDelayed(mScrollChecker, 100);
            }
        }
    };

    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            notifyShowedWithCheckHistory();
        }
    };
}
