/*
 * Sends IGridRocketAction events about what the user sees or acts on in a vertical grid.
 * onRocketAction swaps the pending report held in mRowRocketRunnable's counterpart,
 * mRocketRunnable, for a new one: clicks run it on the calling thread, and focus changes post it
 * with a one-second delay on the main-thread handler, so a burst of focus moves yields one report
 * for the last item. report reads the adapter window between the first and last visible children
 * and compares it with mLastVisibleItems.
 */
package ru.valvonex.client.arch.rocket;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.utils.RecyclerViewPositionHelper;
import ru.valvonex.utils.ThreadUtils;

public class GridRocketHelper {
    public final VerticalGridView mGridView;
    public final ObjectAdapter mGridAdapter;
    public final IGridRocketAction mIGridRocketAction;
    /**
     * Copy of the window from the last report that got past the empty and loading checks, sent or
     * not; null until then, so the first focus report always goes out.
     */
    public ArrayList mLastVisibleItems;
    /**
     * Kept so the next call can remove this exact instance from the handler before replacing it.
     */
    public Runnable mRocketRunnable;

    public GridRocketHelper(VerticalGridView verticalGridView, ObjectAdapter gridAdapter, IGridRocketAction iGridRocketAction) {
        mGridView = verticalGridView;
        mGridAdapter = gridAdapter;
        mIGridRocketAction = iGridRocketAction;
    }

    public final void onRocketAction(final Object currentItem, final boolean isClick) {
        onRocketAction(currentItem, isClick, false);
    }

    /** As onRocketAction(item, isClick), for a long click too (reported at once, like a click). */
    public final void onRocketAction(final Object currentItem, final boolean isClick, final boolean isLongClick) {
        // Cancels a focus report still waiting, so a click also drops it.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mRocketRunnable);

        mRocketRunnable = () -> report(currentItem, isClick, isLongClick);

        // Clicks are reported at once, focus changes only after a short delay
        if (!isClick && !isLongClick) {
            ThreadUtils.getMainThreadHandler().postDelayed(mRocketRunnable, 1000L);
        } else {
            mRocketRunnable.run();
        }

    }

    /**
     * Reports the items in the visible grid window; a focus change whose window matches the last
     * one reported is skipped. Nothing is reported while the grid shows no content yet.
     */
    private void report(final Object currentItem, final boolean isClick, final boolean isLongClick) {
        if (mGridView == null || mGridAdapter == null) {
            return;
        }
        final int firstVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(mGridView);
        final int lastVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(mGridView);
        if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION) {
            return;
        }
        final ArrayList list = new ArrayList<>();
        // The window is clipped to the adapter size: first 3, last 7 and size 6 give items 3, 4
        // and 5.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition && i < mGridAdapter.size(); i++) {
            list.add(mGridAdapter.get(i));
        }
        if (list.isEmpty() || list.get(0) instanceof LoadingModel) {
            return;
        }
        if (isClick || isLongClick || !Objects.equals(list, mLastVisibleItems)) {
            final GridRocketEvent.Builder builder = new GridRocketEvent.Builder();
            builder.mFirstVisiblePosition = firstVisiblePosition;
            builder.mVisibleList = list;
            // 1-based; NO_POSITION (-1) becomes 0.
            builder.mUiPosition = mGridView.getSelectedPosition() + 1;
            builder.mCurrentItem = currentItem;
            builder.mIsClick = isClick;
            builder.mIsLongClick = isLongClick;
            if (mIGridRocketAction != null) {
                mIGridRocketAction.onRocketAction(new GridRocketEvent(builder, 0));
            }
        }
        // Stored after clicks too, so a later focus change on the same window is not reported.
        mLastVisibleItems = new ArrayList<>(list);
    }

}
