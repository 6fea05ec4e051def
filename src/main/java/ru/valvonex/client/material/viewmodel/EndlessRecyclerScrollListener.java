/*
 * Scroll listener for a linear list that reports when scrolling nears the end. On each forward
 * scroll it compares the last visible position with the item count, and it fires onEndReached at
 * most once for each distinct count. Any backward or zero scroll clears that memory.
 */
package ru.valvonex.client.material.viewmodel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final EndReachedListener mEndReachedListener;
    public final LinearLayoutManager mLayoutManager;

    public int mThreshold = 20; //загрузка новой страницы, если до конца списка осталось элементов в пределах этого значения
    /**
     * A value of -1 means nothing has been reported; otherwise it holds the count already passed
     * to the callback.
     */
    public int mLastTotalItemsCount = -1;

    public EndlessRecyclerScrollListener(@NonNull LinearLayoutManager layoutManager, @NonNull EndReachedListener endReachedListener, int threshold) {
        this(layoutManager, endReachedListener);
        this.mThreshold = threshold;
    }

    public EndlessRecyclerScrollListener(@NonNull LinearLayoutManager layoutManager, @NonNull EndReachedListener endReachedListener) {
        mLayoutManager = layoutManager;
        mEndReachedListener = endReachedListener;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        mLayoutManager.findFirstCompletelyVisibleItemPosition();

        if (dy <= 0 && dx <= 0) {
            // This forgets the reported count, so the next forward scroll near the end fires again
            // even if no items were added.
            mLastTotalItemsCount = -1;
            return;
        }

        // With 100 items and a threshold of 20, the callback fires once the last visible position
        // exceeds 80 and passes 100. It fires again only after the count changes, for example to
        // 120.
        if (totalItemCount != mLastTotalItemsCount && lastVisibleItem > totalItemCount - mThreshold) {
            mEndReachedListener.onEndReached(totalItemCount);
            mLastTotalItemsCount = totalItemCount;
        }
    }

    public interface EndReachedListener {
        void onEndReached(int count);
    }

}
