/*
 * Promo pager that treats single taps and D-pad presses as page navigation. Touch events go first
 * to a gesture detector: a tap near the left or right edge scrolls to the neighbouring page, and a
 * tap elsewhere reports the current item to the listener. The pager's own touch handling runs only
 * for events the detector does not consume. D-pad left and right key-downs scroll the pager and
 * record the time in MainActivity.lastTouch. All other keys use the pager's normal handling.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.LoopViewPager.BasicLoopViewPager;

public class ViewPagerPromoTablet extends BasicLoopViewPager {

    GestureDetectorCompat mDetector;
    OnPageClickListener onPageClickListener;

    public ViewPagerPromoTablet(final Context context) {
        super(context);
        init(context);
    }

    public ViewPagerPromoTablet(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        mDetector = new GestureDetectorCompat(context, new SinglTapListener());
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        boolean res = mDetector.onTouchEvent(ev);
        if (!res) {
            res = super.onTouchEvent(ev);
        }
        return res;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            MainActivity.lastTouch = System.currentTimeMillis();
            scrollToPrevious();
            // The event is not passed to the pager's own key handling and is reported as not
            // handled.
            return false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            MainActivity.lastTouch = System.currentTimeMillis();
            scrollToNext();
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public void setOnPageClickedListener(OnPageClickListener l) {
        onPageClickListener = l;
    }

    class SinglTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(final MotionEvent e) {
            // Returning true on down is needed for the detector to go on and report onSingleTapUp.
            return true;
        }

        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            boolean res = false;
            if (onPageClickListener != null) {
                // Page margin is negated into the width of the edge strips. For example, a margin
                // of -200 makes taps with x below 100 go back and taps within 100 px of the right
                // edge go forward.
                int margin = -getPageMargin();
                if (e.getX() < margin / 2) {
                    scrollToPrevious();
                } else if (e.getX() > getWidth() - margin / 2) {
                    scrollToNext();
                } else {
                    onPageClickListener.onPageClicked(getCurrentItem());
                }
                // Without a listener, taps are not consumed, and edge taps do not scroll either.
                res = true;
            }
            return res;
        }
    }

    public interface OnPageClickListener{
        public void onPageClicked(int pos);
    }

}
