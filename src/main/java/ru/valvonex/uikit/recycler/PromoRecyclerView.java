/*
 * Posts one shared Runnable on the main-thread handler to advance the list. Each run moves one
 * item forward and posts itself again after mAutoScrollDelay. Attaching to a window starts the
 * cycle and detaching stops it. While an adapter is set, a user drag stops the cycle and a return
 * to idle restarts it, so the delay counts from the end of the last scroll.
 */
package ru.valvonex.uikit.recycler;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import ru.valvonex.utils.ThreadUtils;

/**
 * Имплементация {@link UiKitRecyclerView} для промо лент. Автоматически крутит список по таймеру.
 */
public final class PromoRecyclerView extends UiKitRecyclerView {

    private final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;
    /**
     * A single Runnable instance lets removeCallbacks find and cancel the pending post.
     */
    private final Runnable mAutoScroller = this::autoScrollToNext;

    private long mAutoScrollDelay = 10000L;

    public PromoRecyclerView(final Context context) {
        super(context);
    }

    public PromoRecyclerView(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public PromoRecyclerView(final Context context, final AttributeSet set, final int style) {
        super(context, set, style);
    }

    /**
     * Настраивает время до следующего скролла.
     *
     * @param delay Задержка в миллисекундах.
     */
    public void setAutoScrollDelay(final long delay) {
        // Zero or negative values restore the default. For example, setAutoScrollDelay(0) gives
        // 10000 ms. The new value applies only to the next post.
        if (delay > 0) {
            mAutoScrollDelay = delay;
        } else {
            mAutoScrollDelay = 10000L;
        }
    }

    public void startAutoScroll() {
        // Removing the earlier post first means at most one advance is pending at any time.
        stopAutoScroll();
        mHandler.postDelayed(mAutoScroller, mAutoScrollDelay);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mAutoScroller);
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);

        if (adapter != null) {
            // The listener that pauses and resumes scrolling is only present while an adapter is
            // set.
            addOnScrollListener(mOnScrollListener);
        } else {
            removeOnScrollListener(mOnScrollListener);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Dragging cancels the pending advance. Any return to idle, including after the list's
            // own smooth scroll, posts a new one with the full delay.
            if (newState == SCROLL_STATE_DRAGGING) {
                stopAutoScroll();
            } else if (newState == SCROLL_STATE_IDLE) {
                startAutoScroll();
            }
        }
    };

    public void autoScrollToNext() {
        // The move goes one item past the current one and is animated.
        setCurrentItem(getCurrentItem() + 1, true);
        // The next advance is posted again, which keeps the cycle going until it is stopped.
        startAutoScroll();
    }
}
