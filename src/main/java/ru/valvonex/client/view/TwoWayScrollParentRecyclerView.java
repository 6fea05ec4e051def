/*
 * Lets a RecyclerView nested with other scrollables decide interception by its own slop test
 * instead of axis priority. A single pointer is tracked: its start position is recorded on down
 * and reset whenever the tracked pointer changes. On a move before dragging starts, the superclass
 * is only asked to intercept once the offset passes mTouchSlop along an axis the layout manager
 * can scroll; smaller moves stay with the children. mTouchSlop is kept in step with
 * setScrollingTouchSlop.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A modification of default RecyclerView that allows correct nested
 * horizontal-vertical scrolls regardless of scrolling axis priority.
 */
public class TwoWayScrollParentRecyclerView extends RecyclerView {
    /**
     * Added before each int cast so non-negative coordinates round to the nearest pixel: 12.6
     * becomes 13 rather than 12.
     */
    private static final float SCROLL_THRESHOLD = 0.5f;
    private static final int INVALID_POINTER = -1;

    /**
     * Local copy of the touch slop, set in the constructor and updated by setScrollingTouchSlop,
     * since the move check reads it directly.
     */
    private int mTouchSlop;
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Starts at -1, the same value as INVALID_POINTER, meaning no pointer is tracked yet.
     */
    private int mScrollPointerId = -1;

    public TwoWayScrollParentRecyclerView(Context context) {
        this(context, null);
    }

    public TwoWayScrollParentRecyclerView(Context context,
                                          @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoWayScrollParentRecyclerView(Context context, @Nullable AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());

        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);

        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Other slop constants still reach the superclass but leave mTouchSlop unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        boolean eventLeave = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The first pointer becomes the tracked one; the superclass still sees the event
                // so its own drag state stays in step.
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                mInitialTouchX = (int) (e.getX() + SCROLL_THRESHOLD);
                mInitialTouchY = (int) (e.getY() + SCROLL_THRESHOLD);

                eventLeave = super.onInterceptTouchEvent(e);
                break;
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The pointer that just went down takes over tracking, and the start point moves
                // to it.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex)
                        + SCROLL_THRESHOLD);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex)
                        + SCROLL_THRESHOLD);

                eventLeave = super.onInterceptTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is missing from this event, so nothing is intercepted and
                // the superclass is not called.
                if (index < 0) {
                    break;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + SCROLL_THRESHOLD);
                final int y = (int) (MotionEventCompat.getY(e, index) + SCROLL_THRESHOLD);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    final boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertical = getLayoutManager().canScrollVertically();

                    // Example with slop 8 and a vertical-only layout manager: dx 3, dy 10 starts
                    // since 10 > 8 and 10 >= 6; dx 6, dy 10 does not since 10 < 12. When both axes
                    // can scroll, either offset past slop is enough.
                    if (canScrollHorizontal && Math.abs(dx) > mTouchSlop
                            && (Math.abs(dx) >= Math.abs(dy) || canScrollVertical)) {
                        startScroll = true;
                    }
                    if (canScrollVertical && Math.abs(dy) > mTouchSlop
                            && (Math.abs(dy) >= Math.abs(dx) * 2 || canScrollHorizontal)) {
                        startScroll = true;
                    }
                    // Short-circuit means the superclass only sees moves that passed the slop
                    // test.
                    eventLeave = startScroll && super.onInterceptTouchEvent(e);
                } else {
                    // Once dragging has begun, the superclass alone decides.
                    eventLeave = super.onInterceptTouchEvent(e);
                }
                break;
            }
            case MotionEventCompat.ACTION_POINTER_UP:
                // When the tracked pointer lifts, another remaining pointer becomes the tracked one.
                if (MotionEventCompat.getPointerId(e, actionIndex) == mScrollPointerId) {
                    // Index 1 is chosen when the lifting pointer is at 0, otherwise 0, so the
                    // choice never lands on the pointer going up; the start point resets so the
                    // slop test restarts from there.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    mScrollPointerId = MotionEventCompat.getPointerId(e, newIndex);
                    mInitialTouchX = (int) (MotionEventCompat.getX(e, newIndex)
                            + SCROLL_THRESHOLD);
                    mInitialTouchY = (int) (MotionEventCompat.getY(e, newIndex)
                            + SCROLL_THRESHOLD);
                }

                eventLeave = super.onInterceptTouchEvent(e);
                break;
            default:
                eventLeave = super.onInterceptTouchEvent(e);
                break;
        }

        return eventLeave;
    }
}
