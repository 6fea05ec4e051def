/*
 * Relative layout that turns touch gestures into dismissal: every touch goes to a GestureDetector
 * wrapping a SimpleGestureListener, which calls back into this view's onClick and swipe methods.
 * Swipes right, left and down collapse the view through ViewUtils and then report
 * onDismissedByUser, while a click is only forwarded; the callbacks object is optional.
 */
package ru.valvonex.tools.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ru.valvonex.utils.ViewUtils;

public final class SwipeCollapsingView extends RelativeLayout implements SimpleGestureListener.OnSwipeListener {
    /**
     * Duration handed to ViewUtils.collapse on each collapse.
     */
    public long mAnimationDuration = 225;
    public int mExpandedHeight = 112;
    public Animator mAnimator;
    private android.view.GestureDetector mSimpleGestureListener;
    private OnSwipeCollapsingCallbacks mOnSwipeCollapsingCallbacks;

    public SwipeCollapsingView(Context context) {
        super(context);
        init();
    }

    public SwipeCollapsingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeCollapsingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SwipeCollapsingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mSimpleGestureListener = new GestureDetector(getContext(), new SimpleGestureListener(this));
    }

    public final void setAnimationDuration(final long duration) {
        mAnimationDuration = duration;
    }

    public final void setExpandedHeight(int double_row_height) {
        mExpandedHeight = double_row_height;
    }

    public final void setOnSwipeCollapsingCallbacks(OnSwipeCollapsingCallbacks onSwipeCollapsingCallbacks) {
        mOnSwipeCollapsingCallbacks = onSwipeCollapsingCallbacks;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        mSimpleGestureListener.onTouchEvent(event);
        // Returning true even for events the detector ignores keeps this view receiving the rest
        // of each gesture after the down event.
        return true;
    }

    @Override
    public final void onClick() {
        if (mOnSwipeCollapsingCallbacks != null) {
            mOnSwipeCollapsingCallbacks.onClick();
        }
    }

    @Override
    public final void onSwipeRight() {
        dismissByUser();
    }

    @Override
    public final void onSwipeLeft() {
        dismissByUser();
    }

    @Override
    public final void onSwipeDown() {
        dismissByUser();
    }

    private void dismissByUser() {
        // Collapse starts before the listener is told, so the callback runs with the animation
        // already under way.
        collapse();
        if (mOnSwipeCollapsingCallbacks != null) {
            mOnSwipeCollapsingCallbacks.onDismissedByUser();
        }
    }

    /**
     * Свернуть айтем
     */
    public final void collapse() {
        // A height of 0 means there is nothing left to collapse, so no new animation starts.
        if (getHeight() != 0) {
            if (mAnimator != null && mAnimator.isRunning()) {
                // Cancelling a running animation first stops two animators from driving the height
                // at once; the returned animator is kept so the next call can cancel it.
                mAnimator.cancel();
            }
            mAnimator = ViewUtils.collapse(this, mAnimationDuration);
        }
    }

    public interface OnSwipeCollapsingCallbacks {
        void onClick();

        void onDismissedByUser();
    }
}
