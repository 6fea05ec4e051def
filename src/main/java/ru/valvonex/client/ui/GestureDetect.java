/*
 * Classifies a raw MotionEvent stream into a tap or horizontal and vertical slides, then reports
 * each through a Handler so listener callbacks run on a later loop pass, not inside the touch
 * dispatch. ACTION_DOWN resets state and records the start point. Each ACTION_MOVE compares the
 * offset from that point with MIN_DELTA. ACTION_UP reports a tap only if no slide was seen.
 */
package ru.valvonex.client.ui;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

public class GestureDetect implements Handler.Callback {
	protected final int ON_TAP_MESSAGE = 1, ON_V_SLIDE_MESSAGE = 2, ON_H_SLIDE_MESSAGE = 3;
	
	private MotionEvent mLastEvent;
	
	private final int MIN_DELTA = 15, GESTURE_ACTION_IDLE = 0, GESTURE_ACTION_TAP = 1, GESTURE_ACTION_SLIDE = 2;
	private int action = GESTURE_ACTION_IDLE; // 0 - nothing, 1 - tap, 2 - slide 
	private float lastX = 0, lastY = 0;
	private Handler mHandler;
	private OnGestureListener mListener;
	
	public GestureDetect(OnGestureListener listener) {
		mListener = listener;
		mHandler = new Handler(this);
	}
	
	public void onGestureDetect(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			action = GESTURE_ACTION_IDLE;
			lastX = event.getX();
			lastY = event.getY();
		}
		// The very first event after construction only sets mLastEvent and is never classified.
		if (mLastEvent != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// touch event
				if (action == GESTURE_ACTION_IDLE) {
					// A tap is reported only when no move since ACTION_DOWN passed the threshold.
					action = GESTURE_ACTION_TAP;
					mHandler.sendEmptyMessage(ON_TAP_MESSAGE);
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				int deltaX = (int) (event.getX() - lastX);
				int deltaY = (int) (event.getY() - lastY);
				
				int deltaXAbs = Math.abs(deltaX), deltaYAbs = Math.abs(deltaY);
				
				// Comparisons are strict, so an offset of exactly 15 on an axis matches no branch.
				// Example: a move from x=100 to x=120 with no change in y gives deltaX=20 and
				// deltaY=0, which sends a horizontal slide with arg1=1 and arg2=20 and moves the
				// reference point to x=120.
				if ((deltaXAbs > MIN_DELTA) && (deltaYAbs < MIN_DELTA)) {
					action = GESTURE_ACTION_SLIDE;
					lastX = event.getX();
					lastY = event.getY();
					
					mHandler.sendMessage(mHandler.obtainMessage(ON_H_SLIDE_MESSAGE, deltaX > 0 ? 1 : 0, deltaXAbs));
					
				} else if ((deltaYAbs > MIN_DELTA) && (deltaXAbs < MIN_DELTA)) {
					action = GESTURE_ACTION_SLIDE;
					lastX = event.getX();
					lastY = event.getY();
					
					// arg1 is 1 when deltaY is negative, the finger moving toward the top of the
					// screen, which becomes upSlide=true.
					mHandler.sendMessage(mHandler.obtainMessage(ON_V_SLIDE_MESSAGE, deltaY >= 0 ? 0 : 1, deltaYAbs));
					
				} else if ((deltaXAbs > MIN_DELTA) && (deltaYAbs  > MIN_DELTA)) {
					// A diagonal move past both thresholds sends nothing and keeps the reference
					// point, but it still marks a slide, so the following ACTION_UP reports no
					// tap.
					action = GESTURE_ACTION_SLIDE;
				}
			}
		}
		mLastEvent = event;
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		switch (msg.what) {
		case ON_TAP_MESSAGE:	 
			mListener.onTap();
			break;
		case ON_V_SLIDE_MESSAGE:
			// arg2 carries the absolute offset on the slide axis since the last reference point.
			mListener.onVerticalSlide(msg.arg1 == 1, msg.arg2);
			break;
		case ON_H_SLIDE_MESSAGE:
			mListener.onHorizontalSlide(msg.arg1 == 1, msg.arg2);
			break;
		}
		
		return false;
	}
	
	public interface OnGestureListener {
		void onTap();
		
		void onVerticalSlide(boolean upSlide, int releaseCount);
		
		void onHorizontalSlide(boolean leftSlide, int releaseCount);
	}
}
