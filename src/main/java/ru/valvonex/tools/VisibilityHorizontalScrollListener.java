/*
 * Scroll listener that calls newVisibility when the fully visible item at the leading edge
 * changes: the last position when dx > 0, otherwise the first. Positions are stored after every
 * callback, so each change fires once; dy is ignored.
 */
package ru.valvonex.tools;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VisibilityHorizontalScrollListener extends RecyclerView.OnScrollListener {

    public final VisibleItemListener mVisibleItemListener;
    public final LinearLayoutManager mLayoutManager;
    /**
     * Both start at -1, so the first callback with fully visible items fires.
     */
    public int mFirstVisibleItemPosition = -1;
    public int mLastVisibleItemPosition = -1;

    @Deprecated
    public VisibilityHorizontalScrollListener(@NonNull LinearLayoutManager linearLayoutManager,
                                              @NonNull VisibleItemListener listener) {
        mLayoutManager = linearLayoutManager;
        mVisibleItemListener = listener;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final LinearLayoutManager layoutManager = mLayoutManager;
        final int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

        // The layout manager returns -1 when no item is fully visible; nothing fires then, but -1
        // is still stored below.
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
            final VisibleItemListener visibleItemListener = mVisibleItemListener;
            // Example: fully visible items 2–4, scrolling right to 3–5, change the last position
            // from 4 to 5 and fire. A dx of 0 takes the first-position branch.
            if (dx > 0) {
                if (mLastVisibleItemPosition != lastVisibleItem) {
                    visibleItemListener.newVisibility();
                }
            } else {
                if (mFirstVisibleItemPosition != firstVisibleItem) {
                    visibleItemListener.newVisibility();
                }
            }
        }
        mFirstVisibleItemPosition = firstVisibleItem;
        mLastVisibleItemPosition = lastVisibleItem;

    }

    public interface VisibleItemListener {
        void newVisibility();
    }
}
