/*
 * Moves the list forward by one item after a delay whenever it stays idle. A single runnable on
 * the main-thread handler advances one item, but only when auto-scroll is enabled, scrolling is
 * idle and more than one child is laid out. Attaching starts the timer and detaching stops it. The
 * scroll listener added with a non-null adapter restarts the timer each time scrolling returns to
 * idle and stops it otherwise, which keeps the cycle going. The atomic flag makes start and stop
 * no-ops when repeated, and an optional listener hears about every timer start and stop.
 */
package ru.valvonex.uikit.recycler;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.utils.ThreadUtils;

public final class AutoScrollRecyclerView extends UiKitRecyclerView {
    public final Handler mHandler = ThreadUtils.getMainThreadHandler();
    public final AtomicBoolean mIsAutoscrollEnabled = new AtomicBoolean(false);
    /**
     * Defaults to 10 seconds; the setter never lets it go below 1000 ms.
     */
    public long mAutoScrollDelay = 10_000L;

    /**
     * Does not repost itself; the next tick is scheduled only when the scroll this step causes
     * settles back to idle and the listener calls startAutoScroll.
     */
    public final Runnable mAutoScroller = () -> {
        if (mIsAutoscrollEnabled.get() && getScrollState() == SCROLL_STATE_IDLE
                && getChildCount() > 1) {
            setCurrentItem(getCurrentItem() + 1, true);
        }
    };

    public final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == SCROLL_STATE_IDLE) {
                startAutoScroll();
            } else {
                stopAutoScroll();
            }
        }
    };


    @Nullable
    public AutoScrollTimerChangeListener mAutoScrollTimerChangeListener;

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);

        OnScrollListener onScrollListener = mOnScrollListener;
        // Without an adapter the listener is removed, so scrolls no longer restart the timer.
        if (adapter != null) {
            addOnScrollListener(onScrollListener);
        } else {
            removeOnScrollListener(onScrollListener);
        }
    }

    public void setAutoScrollTimerChangeListener(AutoScrollTimerChangeListener autoScrollTimerChangeListener) {
        mAutoScrollTimerChangeListener = autoScrollTimerChangeListener;
    }

    public void setAutoScrollDelay(long autoScrollDelay) {
        // Values below one second are raised, so 500 becomes 1000. A change applies only to the
        // next start, not to a runnable already posted.
        mAutoScrollDelay = Math.max(autoScrollDelay, 1000L);
    }

    public final void startAutoScroll() {
        // Returns early if already enabled, so repeated idle callbacks do not restart a countdown
        // already in progress.
        if(!mIsAutoscrollEnabled.compareAndSet(false, true)) {
            return;
        }
        Handler handler = mHandler;
        handler.removeCallbacks(mAutoScroller);
        // The listener hears a stop before the new start, so any timer display it keeps is reset.
        if (mAutoScrollTimerChangeListener != null) {
            mAutoScrollTimerChangeListener.onStopTimer();
        }
        handler.postDelayed(mAutoScroller, mAutoScrollDelay);
        if (mAutoScrollTimerChangeListener != null) {
            mAutoScrollTimerChangeListener.onStartTimer(mAutoScrollDelay);
        }
    }

    public final void stopAutoScroll() {
        // Only an enabled timer is cancelled and reported; a second stop does nothing.
        if(!mIsAutoscrollEnabled.compareAndSet(true, false)) {
            return;
        }
        mHandler.removeCallbacks(mAutoScroller);
        if (mAutoScrollTimerChangeListener != null) {
            mAutoScrollTimerChangeListener.onStopTimer();
        }
    }

    public interface AutoScrollTimerChangeListener {

        void onStartTimer(long autoScrollDelay);

        void onStopTimer();
    }
}
