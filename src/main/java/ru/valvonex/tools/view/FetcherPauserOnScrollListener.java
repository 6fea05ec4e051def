/*
 * Pauses one shared FetcherPauser while a RecyclerView flings and resumes it when the fling ends
 * or slows. The pauser is static, so every instance drives the same one.
 */
package ru.valvonex.tools.view;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.tools.imagefetcher.FetcherPauser;

public class FetcherPauserOnScrollListener extends RecyclerView.OnScrollListener {
    public static final FetcherPauser FETCHER_PAUSER = new FetcherPauser(50L, 100L);

    public boolean mIsFling = false;
    public long mLastTime;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only SCROLL_STATE_SETTLING counts as a fling; dragging and idle both resume.
        mIsFling = newState == RecyclerView.SCROLL_STATE_SETTLING;
        if (mIsFling) {
            FETCHER_PAUSER.pauseIfNeeded();
            mLastTime = System.currentTimeMillis();
        } else {
            FETCHER_PAUSER.resume();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mIsFling) {
            final long time = System.currentTimeMillis();
            // Pixels per millisecond since the last sample: 30 px in 10 ms gives 3.0 and pauses,
            // while 1 px in 100 ms gives 0.01 and resumes. Two calls in the same millisecond give
            // Infinity or NaN, and both of those pause.
            final double speed = (double) Math.abs(dy) / (time - mLastTime);
            mLastTime = time;
            if (speed < 0.02) {
                FETCHER_PAUSER.resume();
            } else {
                FETCHER_PAUSER.pauseIfNeeded();
            }
        }
    }
}
