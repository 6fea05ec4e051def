/*
 * Presenter for a horizontal row that scrolls forward by itself and looks endless because it
 * rotates its items. On bind it stores the row's grid and adapter, then restores or centers the
 * selection. Each selection change restarts a 10-second auto-scroll timer and a 500 ms debounced
 * task. When the selection rests on the first or last item, that task moves half of the items to
 * the other end. The grid, adapter and last position belong to the presenter, so they describe the
 * most recently bound row.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common;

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

/**
 * ListRowPresenter with endless auto scrolling
 */
public final class AutoScrollListRowPresenter extends DefaultListRowPresenter {

    /**
     * Called after every selection change in the grid, whether the user or auto-scroll caused it.
     */
    public interface AutoScrollListener {

        void onItemScrolled();

    }

    HorizontalGridView mGridView = null;

    ArrayObjectAdapter mGridAdapter = null;

    /**
     * -1 means no selection has been recorded yet; otherwise the next bind restores this index.
     */
    int mLastSelectedPosition = -1;

    final AutoScrollListener mAutoScrollListener;

    public AutoScrollListRowPresenter(final AutoScrollListener autoScrollListener) {
        mAutoScrollListener = autoScrollListener;
    }

    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        ListRow row = (ListRow) holder.getRow();
        ListRowView listRowView = (ListRowView) holder.view;

        mGridAdapter = (ArrayObjectAdapter) row.getAdapter();
        mGridView = listRowView.getGridView();

        // on first bind start from the middle so the row can be scrolled both ways
        if (mLastSelectedPosition == -1) {
            // For example, 6 items give a starting index of 3.
            mGridView.setSelectedPosition(mGridAdapter.size() / 2);
        } else {
            mGridView.setSelectedPosition(mLastSelectedPosition);
        }

        mGridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                mLastSelectedPosition = position;
                scheduleAutoScrollTask();
                ThreadUtils.removeUiCallback(mChangeAdapterRunnable);
                // Restarting the 500 ms delay on every change means the adapter is rearranged only
                // after the selection has stayed in place for half a second.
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
        // Both pending tasks are cancelled before the framework unbinds, so neither one fires for
        // a row that is gone.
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

    private final Runnable mAutoScrollRunnable = () -> {
        if (null != mGridView) {
            // Each run advances the selection by one item; when the selection changes, the
            // listener schedules the next run 10 seconds later.
            mGridView.setSelectedPositionSmooth(mGridView.getSelectedPosition() + 1);
        }
    };

    final Runnable mChangeAdapterRunnable = () -> {
        // Does nothing when no adapter is bound, the adapter is empty, or RecyclerView is in a
        // layout pass, because adapter changes are not allowed during a layout pass.
        if (null != mGridView
                && null != mGridAdapter
                && 0 != mGridAdapter.size()
                && !mGridView.isComputingLayout()) {
            if (mGridView.getSelectedPosition() == 0) {
                // selection reached the first item: move the second half in front of the list
                final int size = mGridAdapter.size() / 2;
                final Collection<Object> list = new ArrayList<>();
                for (int i = size; i < mGridAdapter.size(); i++) {
                    list.add(mGridAdapter.get(i));
                }
                // With 6 items A to F, size is 3. D, E and F are inserted at the front, giving 9
                // items. The last 3 are then removed, leaving D E F A B C, so three items now come
                // before the old first item.
                mGridAdapter.addAll(0, list);
                mGridAdapter.removeItems(mGridAdapter.size() - list.size(), list.size());

            } else if (mGridView.getSelectedPosition() == mGridAdapter.size() - 0 - 1) {
                // selection reached the last item: move the first half to the end of the list
                final Collection<Object> list = new ArrayList<>();
                final int size = mGridAdapter.size() / 2;
                for (int i = 0; i < size; i++) {
                    list.add(mGridAdapter.get(i));
                }
                mGridAdapter.addAll(mGridAdapter.size(), list);
                // With 6 items, A, B and C are appended and the first 3 items removed, leaving D E
                // F A B C, so three items now follow the old last item F.
                mGridAdapter.removeItems(0, size);
            }
        }
    };
}
