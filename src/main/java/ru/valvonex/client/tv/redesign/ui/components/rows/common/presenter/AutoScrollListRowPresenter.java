/*
 * Shows a horizontal list row that advances its selection by one item after 10 seconds without a
 * selection change, and rotates its items so the row seems endless. Binding stores the row's grid
 * and adapter, restores the last selected position or starts in the middle, and installs a
 * selection listener. Each selection change records the position, restarts the 10-second timer,
 * schedules the item rotation 500 ms later and notifies the optional listener. onStop, also run on
 * unbind, cancels both pending tasks.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.utils.ThreadUtils;

public final class AutoScrollListRowPresenter extends DefaultListRowPresenter {
    final AutoScrollListener mAutoScrollListener;

    /**
     * Grid and adapter of the most recently bound row; the runnables act on these, so one
     * presenter drives one row at a time.
     */
    HorizontalGridView mGridView = null;
    ArrayObjectAdapter mGridAdapter = null;

    /**
     * -1 means no selection has been seen yet; any other value is the position restored on the
     * next bind.
     */
    int mLastSelectedPosition = -1;

    private final Runnable mAutoScrollRunnable = () -> {
        if (mGridView != null) {
            // Select the next item; the end of the row is handled by the rotation that the
            // selection listener schedules.
            mGridView.setSelectedPositionSmooth(mGridView.getSelectedPosition() + 1);
        }
    };

    //When the selection reaches an edge of the row, half of the items are moved to the other side,
    //so the row can be scrolled endlessly
    final Runnable mChangeAdapterRunnable = () -> {
        if (mGridView != null && mGridAdapter != null) {
            // Changing the adapter while the grid computes its layout would make RecyclerView
            // throw, so the rotation is skipped then.
            if (mGridAdapter.size() != 0 && !mGridView.isComputingLayout()) {
                Collection<Object> objects = new ArrayList<>();
                int size0DUL = 0;

                // size0DUL is 0, so the offsets reduce to plain indexes; halfIndexDUL is size / 2,
                // for example 3 for six items or 2 for five.
                int halfIndexDUL = size0DUL + mGridAdapter.size() / 2;
                if (mGridView.getSelectedPosition() == 0) {
                    //move last elements to start
                    for (int i = halfIndexDUL; i < size0DUL + mGridAdapter.size(); i++) {
                        objects.add(mGridAdapter.get(i));
                    }
                    // Example with [0,1,2,3,4,5] and the first item selected: copies of 3,4,5 are
                    // inserted at the front, giving nine items, then the last three from index 6
                    // are removed, leaving [3,4,5,0,1,2]. With five items the last three move,
                    // giving [2,3,4,0,1].
                    mGridAdapter.addAll(0, objects);
                    mGridAdapter.removeItems(size0DUL + mGridAdapter.size() - objects.size(), objects.size());
                } else if (mGridView.getSelectedPosition() == size0DUL + mGridAdapter.size() - 1) {
                    //move first elements to end
                    for (int i = 0; i < halfIndexDUL; i++) {
                        objects.add(mGridAdapter.get(i));
                    }
                    // Example with [0,1,2,3,4,5] and the last item selected: copies of 0,1,2 are
                    // appended, then the first three items are removed, leaving [3,4,5,0,1,2].
                    mGridAdapter.addAll(size0DUL + mGridAdapter.size(), objects);
                    mGridAdapter.removeItems(size0DUL, halfIndexDUL);
                }
            }
        }
    };

    public interface AutoScrollListener {
        void onItemScrolled();
    }

    public AutoScrollListRowPresenter(AutoScrollListener listener) {
        mAutoScrollListener = listener;
    }

    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        RowPresenter.ViewHolder vh = holder;
        mGridAdapter = (ArrayObjectAdapter) ((ListRow) vh.getRow()).getAdapter();
        mGridView = ((ListRowView) vh.view).getGridView();

        // Starting in the middle leaves room to scroll both ways before the first rotation; for
        // example, ten items start at index 5.
        if (mLastSelectedPosition == -1) {
            mGridView.setSelectedPosition(mGridAdapter.size() / 2);
        } else {
            mGridView.setSelectedPosition(mLastSelectedPosition);
        }
        mGridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public final void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                mLastSelectedPosition = position;

                scheduleAutoScrollTask();

                // The rotation waits 500 ms after the latest selection change, so quick moves
                // through the row trigger it only once they stop.
                ThreadUtils.removeUiCallback(mChangeAdapterRunnable);
                ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mChangeAdapterRunnable, 500);

                if (mAutoScrollListener != null) {
                    mAutoScrollListener.onItemScrolled();
                }
            }
        });

        scheduleAutoScrollTask();
    }

    @Override
    public final void onUnbindRowViewHolder(RowPresenter.ViewHolder holder) {
        // Cancel the pending tasks before the holder is recycled so they don't move a grid that no
        // longer shows this row.
        onStop();

        super.onUnbindRowViewHolder(holder);
    }

    public final void scheduleAutoScrollTask() {
        ThreadUtils.removeUiCallback(mAutoScrollRunnable);
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mAutoScrollRunnable, 10000);
    }

    public final void onStop() {
        ThreadUtils.removeUiCallback(mAutoScrollRunnable);
        ThreadUtils.removeUiCallback(mChangeAdapterRunnable);
    }
}
