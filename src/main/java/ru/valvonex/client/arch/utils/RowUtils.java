/*
 * Helpers for leanback rows of a RowsSupportFragment: two shared diff callbacks for adapter
 * updates, a lookup of a menu entry's index, reading the selected item of the selected row, and
 * unbinding attached card views. Each static method takes the fragment or adapter as an argument
 * and keeps no state of its own.
 */
package ru.valvonex.client.arch.utils;

import android.view.View;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import java.util.Objects;

import ru.valvonex.client.arch.model.LocalMenuModel;
import ru.valvonex.client.arch.model.MenuTypes;
import ru.valvonex.client.arch.uicomponent.card.IBaseCardView;

public final class RowUtils {

    /**
     * Items match by equals, and their contents count as unchanged when equal.
     */
    public static final RowDiffCallback DIFF_CALLBACK = new RowDiffCallback(false);

    /**
     * Same item matching, but areContentsTheSame always returns false, so every matched item is
     * treated as changed.
     */
    public static final RowDiffCallback DIFF_FORCE_UPDATE_CALLBACK = new RowDiffCallback(true);

    public static final class RowDiffCallback extends DiffCallback {
        public final boolean mForceUpdate;

        public RowDiffCallback(boolean forceUpdate, int ignored) {
            this(forceUpdate);
        }

        private RowDiffCallback(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return !mForceUpdate && Objects.equals(oldItem, newItem);
        }
    }

    /**
     * Every item in rowsAdapter must be a LocalMenuModel, or the cast throws; returns the index of
     * the first whose id is == type, or -1.
     */
    public static int getMenuPosition(ArrayObjectAdapter rowsAdapter, MenuTypes type) {
        if (rowsAdapter == null) {
            return -1;
        }

        for (int i = 0; i < rowsAdapter.size(); i++) {
            LocalMenuModel listRow = (LocalMenuModel) rowsAdapter.get(i);
            if (listRow.id == type) {
                return i;
            }
        }
        return -1;

    }

    /**
     * Returns null when the fragment, the row view holder, its ListRowView or its ListRow is
     * missing, or when the row has no selected item.
     */
    public static RowData getSelectedElement(RowsSupportFragment mRowsSupportFragment) {
        if (mRowsSupportFragment == null) {
            return null;
        }
        RowPresenter.ViewHolder rowViewHolder =
                mRowsSupportFragment.findRowViewHolderByPosition(mRowsSupportFragment.getSelectedPosition());
        if (rowViewHolder == null || !(rowViewHolder.view instanceof ListRowView)) {
            return null;
        }
        HorizontalGridView horizontalGridView = ((ListRowView) rowViewHolder.view).getGridView();
        // The holder's row must be a ListRow to read items from its adapter.
        if (rowViewHolder.getRow() instanceof ListRow == false) {
            return null;
        }
        ListRow listRow = (ListRow) rowViewHolder.getRow();
        if (horizontalGridView.getSelectedPosition() < 0) {
            return null;
        }
        // The grid's selected index is used directly as an index into the row's adapter.
        Object o = listRow.getAdapter().get(horizontalGridView.getSelectedPosition());

        return new RowData(horizontalGridView, listRow, o);
    }

    /**
     * The fragment must be non-null and its rows adapter an ArrayObjectAdapter; only rows with a
     * bound ListRowView holder are visited.
     */
    public static void unbindViews(RowsSupportFragment mRowsSupportFragment) {
        if (mRowsSupportFragment.getAdapter() == null) return;
        for (int i = 0; i < ((ArrayObjectAdapter) mRowsSupportFragment.getAdapter()).size(); i++) {
            Presenter.ViewHolder rowViewHolder =
                    mRowsSupportFragment.findRowViewHolderByPosition(i);
            if (rowViewHolder == null || !(rowViewHolder.view instanceof ListRowView)) {
                continue;
            }
            HorizontalGridView gridView = ((ListRowView) rowViewHolder.view).getGridView();
            if (gridView == null || gridView.getAdapter() == null) continue;
            // j counts up to the item count but is used as a child index: getChildAt returns
            // attached views only and null past the child count, and the instanceof check skips
            // null and non-card views.
            for (int j = 0; j < gridView.getAdapter().getItemCount(); j++) {
                View movieCardView = gridView.getChildAt(j);
                if (movieCardView instanceof IBaseCardView) {
                    ((IBaseCardView) movieCardView).unbind();
                }
            }
        }

    }

    /**
     * Selected row's horizontal grid, its ListRow and the item selected in it, as built by
     * getSelectedElement.
     */
    public static final class RowData {
        public final HorizontalGridView mHorizontalGridView;
        public final ListRow mListRow;
        public final Object mSelectedItem;

        public RowData(HorizontalGridView horizontalGridView, ListRow listRow, Object selectedItem, int ignored) {
            this(horizontalGridView, listRow, selectedItem);
        }

        private RowData(HorizontalGridView horizontalGridView, ListRow listRow, Object selectedItem) {
            mHorizontalGridView = horizontalGridView;
            mListRow = listRow;
            mSelectedItem = selectedItem;
        }
    }
}
