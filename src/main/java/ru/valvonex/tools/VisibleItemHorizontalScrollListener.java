/*
 * Scroll listener that calls newVisibleItem when the item at the leading edge changes, counting
 * partly visible items: the last position when dx > 0, otherwise the first. Positions are stored
 * after every callback, so each change fires once; dy is ignored.
 */
package ru.valvonex.tools;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VisibleItemHorizontalScrollListener extends RecyclerView.OnScrollListener {

    public final VisibleItemListener mVisibleItemListener;
    public final LinearLayoutManager mLayoutManager;
    public int mFirstVisibleItemPosition = -1;
    public int mLastVisibleItemPosition = -1;
    /**
     * Final and set to true by the only constructor, so the check in onScrolled always passes.
     */
    public final boolean mIsEnable;

    public VisibleItemHorizontalScrollListener(@NonNull LinearLayoutManager linearLayoutManager,
                                               @NonNull VisibleItemListener listener) {
        mLayoutManager = linearLayoutManager;
        mVisibleItemListener = listener;
        mIsEnable = true;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final LinearLayoutManager layoutManager = mLayoutManager;
        // Partly visible positions change as soon as an item's edge enters or leaves; scrolling
        // left so the first visible goes from 5 to 4 fires.
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (mIsEnable) {
            final VisibleItemListener visibleItemListener = mVisibleItemListener;
            // With no items both positions are -1, equal to the starting values, so nothing fires.
            if (dx > 0) {
                if (mLastVisibleItemPosition != lastVisibleItem) {
                    visibleItemListener.newVisibleItem();
                }
            } else {
                if (mFirstVisibleItemPosition != firstVisibleItem) {
                    visibleItemListener.newVisibleItem();
                }
            }
        }

        mFirstVisibleItemPosition = firstVisibleItem;
        mLastVisibleItemPosition = lastVisibleItem;

    }

    public interface VisibleItemListener {
        void newVisibleItem();
    }
}
