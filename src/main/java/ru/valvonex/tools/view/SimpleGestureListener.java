package ru.valvonex.tools.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a view's gestures into a tap and the swipes its listener acts on: a fling counts as a
 * swipe in the direction it moved most, right, left or down (an upward fling is ignored).
 */
public final class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

    /** The tap and the swipes a view handles. */
    public interface OnSwipeListener {
        void onClick();

        void onSwipeRight();

        void onSwipeLeft();

        void onSwipeDown();
    }

    private final OnSwipeListener mListener;

    public SimpleGestureListener(OnSwipeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A gesture is followed only when its down event is accepted.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mListener.onClick();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null) {
            return false;
        }
        final float dx = e2.getX() - e1.getX();
        final float dy = e2.getY() - e1.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0) {
                mListener.onSwipeRight();
            } else {
                mListener.onSwipeLeft();
            }
            return true;
        } else if (dy > 0) {
            mListener.onSwipeDown();
            return true;
        }
        return false;
    }
}
