/*
 * Turns GestureDetector callbacks into four direction callbacks and a click on one
 * OnFlingListener. A fling is classed by its larger axis of travel. It is reported only if both
 * the distance and the speed on that axis exceed 100.
 */
package ru.valvonex.tools.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final OnFlingListener mOnFlingListener;
    public final int mVelocityThreshold = 100;
    public final int mThreshold = 100;

    public FlingGestureListener(OnFlingListener onFlingListener) {
        mOnFlingListener = onFlingListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claims every down event, so a caller that returns the detector's result from
        // onTouchEvent keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            final float diffY = e2.getY() - e1.getY();
            final float diffX = e2.getX() - e1.getX();
            // Ties go to the vertical branch. Example: dx 150, dy -40 with velocityX 300 gives
            // onFlingRight, but dx 150 with velocityX 80 reports nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > mThreshold && Math.abs(velocityX) > mVelocityThreshold) {
                    if (diffX > 0) {
                        mOnFlingListener.onFlingRight();
                    } else {
                        mOnFlingListener.onFlingLeft();
                    }
                }
            } else {
                if (Math.abs(diffY) > mThreshold && Math.abs(velocityY) > mVelocityThreshold) {
                    if (diffY > 0) {
                        mOnFlingListener.onFlingDown();
                    } else {
                        mOnFlingListener.onFlingUp();
                    }
                }
            }
        } catch (Exception ex) {
        }
        // Any exception, such as one from a null e1, is swallowed and the fling still counts as
        // handled.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Reports onClick on every single tap up, without waiting to rule out a double tap.
        mOnFlingListener.onClick();
        return true;
    }

    public interface OnFlingListener {
        void onFlingRight();

        void onFlingLeft();

        void onFlingDown();

        void onFlingUp();

        void onClick();
    }
}
