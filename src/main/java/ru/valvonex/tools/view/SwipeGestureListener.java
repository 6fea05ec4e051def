/*
 * Turns GestureDetector callbacks into a smaller set of OnSwipeListener calls. Taps, double taps
 * and long presses pass straight through with their coordinates. onScroll follows single-finger
 * drags in steps of mThreshold pixels and reports only downward vertical steps. The step state in
 * mThresholdDiffX/Y and mLastDiffX/Y carries over between successive scroll callbacks.
 */
package ru.valvonex.tools.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	public final int mVelocityThreshold = 1;
	public float mLastDiffY;
	public float mLastDiffX;
	public int mThresholdDiffY;
	public int mThresholdDiffX;
	public int mThreshold = 40;
	public final OnSwipeListener mOnSwipeListener;

	public SwipeGestureListener(OnSwipeListener onSwipeListener) {
		mOnSwipeListener = onSwipeListener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		mOnSwipeListener.onClick(e.getX(), e.getY());
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Moves with more than one finger return false and leave all step state untouched.
		if (e2.getPointerCount() == 1) {
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();

                // When a drag moves back toward its start on an axis, that axis's step count
                // restarts from zero.
                if (Math.abs(mLastDiffY) > Math.abs(diffY)) {
                    mThresholdDiffY = 0;
                }

                if (Math.abs(mLastDiffX) > Math.abs(diffX)) {
                    mThresholdDiffX = 0;
                }

                if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) - Math.abs(mThresholdDiffX) > mThreshold) {
						if (Math.abs(distanceX) > mVelocityThreshold) {
							// horizontal swipes are consumed without notifying the listener
							mThresholdDiffX = (int) (Math.abs(diffX) / mThreshold) * mThreshold;
							mThresholdDiffY = 0;

                            return true;
						}
					}
				} else if (Math.abs(diffY) - Math.abs(mThresholdDiffY) > mThreshold) {
					if (Math.abs(distanceY) > mVelocityThreshold) {
						// A step fires only once the drag passes the last recorded multiple of
						// mThreshold by more than mThreshold. For example, with 40, diffY 95 sets
						// this to (int)(95/40)*40 = 80, so the next step needs |diffY| above 120.
						mThresholdDiffY = (int) (Math.abs(diffY) / mThreshold) * mThreshold;
						mThresholdDiffX = 0;

                        // This compares against the last stored diff rather than the start point.
                        // The early returns skip updating mLastDiffY, so it holds the diff from
                        // the last event that took no step.
                        if (diffY - mLastDiffY > 0) {
                            mOnSwipeListener.onSwipeDown();
                        }

                        return true;
					}
				}

                mLastDiffY = diffY;
                mLastDiffX = diffX;

                return true;
			} catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }

	@Override
	public void onLongPress(MotionEvent e) {
		mOnSwipeListener.onLongPress(e.getX());
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		mOnSwipeListener.onDoubleClick(e.getX(), e.getY());
		return true;
	}

	public interface OnSwipeListener {
		void onClick(float x, float y);

		void onDoubleClick(float x, float y);

		void onLongPress(float x);

		void onSwipeDown();
	}
}
