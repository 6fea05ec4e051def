/*
 * Sizes the pager's height to its first child when the parent does not fix the height. It also
 * tells its parent not to intercept gestures that move more horizontally than vertically.
 */
package ru.valvonex.client.view.widget.LoopViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ListViewPager extends ViewPager {

    private float mLastXPos;
    private float mLastYPos;

    public static final String TAG = ListViewPager.class.getSimpleName();

    public ListViewPager(Context context) {
        super(context);
    }

    public ListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // In AT_MOST or UNSPECIFIED mode the height is taken from the first child
        super.onMeasure(widthSpec, heightSpec);

        // After the normal pass, the first child is measured at the pager's width with unbounded
        // height, and the pager is measured again at exactly that height. For example, a first
        // child 240 pixels tall makes the pager 240 pixels tall even under AT_MOST 600. With no
        // children, the height from the first pass is kept.
        int mode = MeasureSpec.getMode(heightSpec);
        boolean allIsKnown = mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED;

        if (allIsKnown) {
            int w = getMeasuredWidth(), h = getMeasuredHeight();
            int childWidthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);

            if (getChildCount() > 0) {
                View child = getChildAt(0);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                h = child.getMeasuredHeight();
            }

            int childHeightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            super.onMeasure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastXPos = ev.getX();
            mLastYPos = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Distances are measured from the ACTION_DOWN point, not from the previous move. A tie
            // counts as vertical and lets the parent take the gesture.
            float diffY = Math.abs(ev.getY() - mLastYPos);
            float diffX = Math.abs(ev.getX() - mLastXPos);

            if (diffY < diffX) {
                // like h scroll
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                // not horizontal scroll
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
