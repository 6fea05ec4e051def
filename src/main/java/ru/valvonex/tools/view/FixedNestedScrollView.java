/*
 * Subclass of NestedScrollView that reads the base class's private OverScroller by reflection and
 * uses it to steer flings and clamp overscroll. It also narrows touch interception to mostly
 * vertical drags past a doubled paging slop. The reflected field is looked up at most once and
 * cached in statics, and each instance reads its own scroller in the constructor. If any of that
 * fails, mScroller stays null and every scroller step falls back to the base behavior.
 * requestDisallowInterceptTouchEvent does nothing, so children cannot stop this view from
 * intercepting.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import java.lang.reflect.Field;

/**
 * NestedScrollView that corrects flings through the parent's scroller and intercepts only vertical drags.
 */
public class FixedNestedScrollView extends NestedScrollView {

    /**
     * Set before the lookup, so a failed lookup is never retried.
     */
    public static boolean sTriedToGetScrollerField = false;

    /**
     * Stays null when the field is missing, and then every instance gets a null mScroller.
     */
    public static Field sScrollerField = null;

    /**
     * Pointer captured on ACTION_DOWN; moves are measured for this pointer only.
     */
    public int mScrollPointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Twice the scaled paging slop, so a drag must travel further vertically than the platform
     * default before interception is considered.
     */
    public final int mTouchSlop;

    public int mInitialTouchX;

    public int mInitialTouchY;

    public final OverScroller mScroller;

    public FixedNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public FixedNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read after super so the base class fields are set up. A null result turns off the fling
        // and overscroll adjustments.
        mScroller = getOverScrollerFromParent();

        mTouchSlop = 2 * ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    @Nullable
    private OverScroller getOverScrollerFromParent() {
        if (!sTriedToGetScrollerField) {
            sTriedToGetScrollerField = true;
            try {
                sScrollerField = NestedScrollView.class.getDeclaredField("mScroller");
                sScrollerField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("FixedNestedScrollView", "Failed to get mScroller field for ScrollView.");
            }
        }

        OverScroller scroller = null;
        if (sScrollerField != null) {
            try {
                // Reads this instance's own value. A value that is not an OverScroller is logged
                // and treated as absent.
                Object scrollerRaw = sScrollerField.get(this);
                if (scrollerRaw instanceof OverScroller) {
                    scroller = (OverScroller) scrollerRaw;
                } else {
                    Log.e("FixedNestedScrollView",
                            "Failed to cast mScroller field in ScrollView " +
                                    "(probably due to OEM changes to AOSP).");
                }
            } catch (IllegalAccessException e) {
                Log.e("FixedNestedScrollView", "Failed to get mScroller from ScrollView.");
            }
        }
        return scroller;
    }

    /**
     * Child height plus its vertical margins, minus the padded viewport, floored at zero. Example:
     * child 1500 with margins 10 and 10, in a view of 800 with padding 20 and 20, gives 1520 - 760
     * = 760. The cast throws if the child's params are not FrameLayout.LayoutParams.
     */
    private int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
            int parentSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            scrollRange = Math.max(0, childSize - parentSpace);
        }
        return scrollRange;
    }

    @Override
    public void fling(int velocityY) {
        if (mScroller != null) {
            // Flings from the current position with x pinned to 0 and y allowed from 0 up to
            // Integer.MAX_VALUE. Vertical overscroll is half the padded height, so height 800 with
            // no padding allows 400 px.
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int bottom = Integer.MAX_VALUE;

            // To fix the bug, the final y position value must be positive.
            mScroller.fling(
                    getScrollX(),
                    getScrollY(),
                    0,
                    velocityY,
                    0,
                    0,
                    0,
                    bottom,
                    0,
                    height / 2);

            // Schedules the next animation frame so the scroller's motion gets drawn. The base
            // fling is still called afterwards with the same velocity.
            ViewCompat.postInvalidateOnAnimation(this);

            super.fling(velocityY);
        } else {
            super.fling(velocityY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Records the first pointer and its position, rounded to the nearest pixel by
                // adding 0.5 before truncating.
                mScrollPointerId = ev.getPointerId(0);
                mInitialTouchX = (int) (ev.getX() + 0.5f);
                mInitialTouchY = (int) (ev.getY() + 0.5f);
                // Make sure onTouchEvent(ACTION_DOWN) is called (mIsBeingDragged=false).
                onTouchEvent(ev);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(mScrollPointerId);
                // A move that no longer contains the tracked pointer is never intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // Example with slop 32: dx 10 and dy 40 is passed on to the base check, while dx
                // 50 and dy 40 stays with the child whatever the base would say.
                final int dx = Math.abs(x - mInitialTouchX);
                final int dy = Math.abs(y - mInitialTouchY);
                // Only intercept vertical drags, and
                // only if the normal implementation has determined that this is
                // a valid interception.
                if (dy >= dx && dy > mTouchSlop &&
                        super.onInterceptTouchEvent(ev)) {
                    return true;
                }
                return false;
            }
        }

        // ACTION_DOWN and every action other than move reach the base logic here.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onOverScrolled(
            int scrollX,
            int scrollY,
            boolean clampedX,
            boolean clampedY
    ) {
        // To fix the bug, the final y position value must be positive.
        if (mScroller != null &&
                !mScroller.isFinished() &&
                mScroller.getCurrY() != mScroller.getFinalY()) {

            // Applies only while the scroller is still heading to a different final y. Reaching or
            // passing the range stops it and pins scrollY to the range, so with range 760 a
            // scrollY of 790 becomes 760.
            int scrollRange = getScrollRange();

            if (scrollY >= scrollRange) {
                mScroller.abortAnimation();
                scrollY = scrollRange;
            }
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Super is not called, so the request is not forwarded up to this view's own parents either.
     */
    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Requests to disallow interception are ignored.
    }

}
