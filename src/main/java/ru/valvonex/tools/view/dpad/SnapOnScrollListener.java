/*
 * Tells the page listener when scrolling comes to rest on a different item than last time. At each
 * change to the idle state it asks the snap helper for the snapped view, gets that view's adapter
 * position and compares it with the stored one.
 */
package ru.valvonex.tools.view.dpad;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapOnScrollListener extends RecyclerView.OnScrollListener {

    public final DpadRecyclerViewPageListener mDpadRecyclerViewPageListener;
    public final PagerSnapHelper mPagerSnapHelper;
    /**
     * Starts at NO_POSITION, so the first idle state with any snapped item counts as a change.
     */
    public int mSnapPosition = DpadRecyclerView.NO_POSITION;

    public SnapOnScrollListener(PagerSnapHelper pPagerSnapHelper, DpadRecyclerViewPageListener dpadRecyclerViewPageListener) {
        mPagerSnapHelper = pPagerSnapHelper;
        mDpadRecyclerViewPageListener = dpadRecyclerViewPageListener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final View snapView = mPagerSnapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                int snapPosition = recyclerView.getLayoutManager().getPosition(snapView);
                // The stored position is updated even when the listener is null; the callback
                // passes no position.
                if (mSnapPosition != snapPosition) {
                    if (mDpadRecyclerViewPageListener != null) {
                        mDpadRecyclerViewPageListener.onSnapPositionChange();
                    }
                    mSnapPosition = snapPosition;
                }
            }
        }
    }
}
