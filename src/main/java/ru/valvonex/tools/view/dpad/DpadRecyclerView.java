/*
 * A RecyclerView that moves one page at a time with the D-pad left and right keys, at most one
 * page per 500 ms, and ignores smooth-scroll requests from outside. The current page is the item
 * the shared PagerSnapHelper picks as its snap view. Setting a page listener attaches that helper
 * and adds a SnapOnScrollListener, which reports a new page once scrolling settles.
 */
package ru.valvonex.tools.view.dpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DpadRecyclerView extends RecyclerView {

    /**
     * Shared with SnapOnScrollListener; getCurrentPosition asks it for the snapped item, and it
     * snaps flings only after setPageChangeListener attaches it.
     */
    public final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();

    /**
     * Time in ms of the first left/right key in the current 500 ms window; its starting value 0
     * makes the first key always scroll.
     */
    public long mLastClickTime;

    public DpadRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DpadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DpadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Smooth scrolls requested from outside do nothing; the key handler reaches the real scroll
     * through super.smoothScrollToPosition.
     */
    @Override
    public final void smoothScrollToPosition(int position) {
        //disable
    }

    @Override
    public final void smoothScrollBy(int dx, int dy) {
        //disable
    }

    @Override
    public final void smoothScrollBy(int dx, int dy, Interpolator interpolator) {
        //disable
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Left and right keys are always consumed here, so focus never moves between items with
        // them; every other key takes the normal route.
        if((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) || (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            long currentTime = System.currentTimeMillis();
            long timeGap =  currentTime - mLastClickTime;
            // Example: keys at 1000 and 1300 ms scroll once, because the second is swallowed; a
            // key at 1600 ms scrolls again, because the gap is counted from 1000, not 1300.
            if (timeGap > 500) {
                if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    int currentPosition = getCurrentPosition();
                    int position = currentPosition - 1;
                    if(currentPosition != -1) {
                        // From position 0 the target is -1, so pressing left on the first item
                        // does nothing.
                        if(position != -1) {
                            super.smoothScrollToPosition(position);
                        }
                    }
                } else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    int currentPosition = getCurrentPosition();
                    int position = currentPosition + 1;
                    if(currentPosition != -1) {
                        if(position != -1) {
                            super.smoothScrollToPosition(position);
                        }
                    }
                }
                // Resetting to 0 lets the check below stamp the current time; inside the window
                // the stamp is kept, so repeated keys do not push the next scroll further back.
                mLastClickTime = 0;
            }
            if(mLastClickTime == 0) {
                mLastClickTime = System.currentTimeMillis();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Adapter position of the view the snap helper would settle on, or -1 when it finds none.
     */
    public int getCurrentPosition() {
        View view = mPagerSnapHelper.findSnapView(getLayoutManager());
        if(view != null) {
            return getLayoutManager().getPosition(view);
        }
        return -1;
    }

    @SuppressWarnings("unused")
    public void setPageChangeListener(DpadRecyclerViewPageListener listener) {
        // A null listener leaves both the snap helper and the scroll listener off; each non-null
        // call adds one more SnapOnScrollListener.
        if (listener != null) {
            mPagerSnapHelper.attachToRecyclerView(this);
            addOnScrollListener(new SnapOnScrollListener(mPagerSnapHelper, listener));
        }
    }
}
