/*
 * Turns clicks and visibility of leanback list rows into RowRocketEvent reports for an
 * IRowRocketAction listener. rocketClick reports a click on one row at once and keeps no state.
 * sectionImpression debounces: each call cancels the pending run of sendSectionImpression and
 * reschedules it one second later on the main-thread handler. sendSectionImpression walks the
 * completely visible rows of the fragment's vertical grid, reads each row's visible items and
 * keeps them per row id in mRowsVisibleItems to decide what to send.
 */
package ru.valvonex.client.arch.rocket;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import android.view.View;

import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.utils.RecyclerViewPositionHelper;
import ru.valvonex.utils.ThreadUtils;

public class RowRocketHelper {

    public final RowsSupportFragment mRowsSupportFragment;
    /**
     * Last visible items seen per row id, filled only by sendSectionImpression; an entry is
     * dropped once its row leaves the completely visible range.
     */
    public final HashMap<Integer, ArrayList> mRowsVisibleItems = new HashMap<>();
    public final IRowRocketAction mIRowRocketAction;
    /**
     * One shared Runnable instance, so removeCallbacks in sectionImpression matches and cancels
     * the earlier post.
     */
    public final Runnable mSectionImpressionRunnable = this::sendSectionImpression;

    public RowRocketHelper(RowsSupportFragment rowsSupportFragment, IRowRocketAction iRowRocketAction) {
        mRowsSupportFragment = rowsSupportFragment;
        mIRowRocketAction = iRowRocketAction;
    }

    /**
     * The event's row position comes from the fragment's selected row, not from listRow, and
     * clicks are never compared with or stored in mRowsVisibleItems.
     */
    public final void rocketClick(HorizontalGridView horizontalGridView, ListRow listRow, Object currentItem, boolean isLongClick) {
        if (listRow == null || listRow.getAdapter() == null) {
            return;
        }
        final int firstHorizontalVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(horizontalGridView);
        final int lastHorizontalVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(horizontalGridView);
        // -1 means the horizontal grid has no child overlapping its visible area.
        if (firstHorizontalVisiblePosition == -1 || lastHorizontalVisiblePosition == -1) {
            return;
        }
        // Precondition: the row's adapter is an ArrayObjectAdapter, or this cast throws
        // ClassCastException.
        final ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
        final ArrayList visibleHorizontalList = new ArrayList<>();
        // Indices at or past the adapter size are skipped, so a shrunk adapter cannot cause an
        // out-of-range get.
        for (int i = firstHorizontalVisiblePosition; i < lastHorizontalVisiblePosition + 1; i++) {
            if (i >= rowAdapter.size()) {
                continue;
            }
            visibleHorizontalList.add(rowAdapter.get(i));
        }
        if (visibleHorizontalList.isEmpty() || visibleHorizontalList.get(0) instanceof LoadingModel) {
            return;
        }
        final String rowTitle = listRow.getHeaderItem() != null ? listRow.getHeaderItem().getName() : null;
        final RowRocketEvent.Builder builder = new RowRocketEvent.Builder();
        // The row id is narrowed from long to int, the same key form used in mRowsVisibleItems.
        builder.mRowId = (int) listRow.getId();
        builder.mRowTitle = rowTitle;
        // Positions are 1-based; a -1 selection becomes 0.
        builder.mRowPosition = mRowsSupportFragment.getSelectedPosition() + 1;
        builder.mHorizontalPosition = horizontalGridView.getSelectedPosition() + 1;
        builder.mFirstHorizontalVisiblePosition = firstHorizontalVisiblePosition;
        builder.mFullHorizontalList = rowAdapter.unmodifiableList();
        builder.mVisibleHorizontalList = visibleHorizontalList;
        builder.mCurrentItem = currentItem;
        // Each call is either a click or a long click, never both and never neither.
        builder.mIsClick = !isLongClick;
        builder.mIsLongClick = isLongClick;
        final RowRocketEvent rocket = new RowRocketEvent(builder, 0);
        if (mIRowRocketAction != null) {
            mIRowRocketAction.onRocketAction(rocket);
        }
    }

    public final void sectionImpression() {
        ThreadUtils.getMainThreadHandler().removeCallbacks(mSectionImpressionRunnable);
        // Calls less than one second apart keep pushing the report back; only the last call's
        // timer fires.
        ThreadUtils.getMainThreadHandler().postDelayed(mSectionImpressionRunnable, 1000L);
    }

    /**
     * Reports each completely visible list row whose visible items differ from those last
     * reported for it; rows scrolled out of sight are forgotten, so they are reported again when
     * they come back.
     */
    public final void sendSectionImpression() {
        final VerticalGridView verticalGridView = mRowsSupportFragment.getVerticalGridView();
        final ObjectAdapter rowsAdapter = mRowsSupportFragment.getAdapter();
        if (verticalGridView == null || rowsAdapter == null || verticalGridView.getLayoutManager() == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = verticalGridView.getLayoutManager();
        // Passing true, false accepts only rows lying fully inside the padded area; a half-visible
        // top or bottom row is not counted.
        final View firstRow = RecyclerViewPositionHelper.findOneVisibleChild(layoutManager, 0, layoutManager.getChildCount(), true, false);
        final View lastRow = RecyclerViewPositionHelper.findOneVisibleChild(layoutManager, layoutManager.getChildCount() - 1, -1, true, false);
        final int firstRowVisiblePosition = firstRow == null ? -1 : verticalGridView.getChildAdapterPosition(firstRow);
        final int lastRowVisiblePosition = lastRow == null ? -1 : verticalGridView.getChildAdapterPosition(lastRow);
        if (firstRowVisiblePosition == -1 || lastRowVisiblePosition == -1) {
            return;
        }
        // Only ListRow entries are swept; other row types never get keys in the map.
        for (int i = 0; i < rowsAdapter.size(); i++) {
            final Object row = rowsAdapter.get(i);
            if (row instanceof ListRow && (i < firstRowVisiblePosition || i > lastRowVisiblePosition)) {
                mRowsVisibleItems.remove((int) ((ListRow) row).getId());
            }
        }
        for (int rowPosition = firstRowVisiblePosition; rowPosition <= lastRowVisiblePosition && rowPosition < rowsAdapter.size(); rowPosition++) {
            final Object row = rowsAdapter.get(rowPosition);
            final RowPresenter.ViewHolder holder = mRowsSupportFragment.findRowViewHolderByPosition(rowPosition);
            // Rows that are not ListRow or have no bound ListRowView holder are skipped, and their
            // map entry is left as it is.
            if (!(row instanceof ListRow) || holder == null || !(holder.view instanceof ListRowView)) {
                continue;
            }
            final ListRow listRow = (ListRow) row;
            final HorizontalGridView gridView = ((ListRowView) holder.view).getGridView();
            if (gridView == null || !(listRow.getAdapter() instanceof ArrayObjectAdapter)) {
                continue;
            }
            // Unlike the vertical check, horizontal items count even when only partly visible.
            final int firstHorizontalVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(gridView);
            final int lastHorizontalVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(gridView);
            if (firstHorizontalVisiblePosition == -1 || lastHorizontalVisiblePosition == -1) {
                continue;
            }
            final ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            final ArrayList visibleItems = new ArrayList<>();
            for (int i = firstHorizontalVisiblePosition; i <= lastHorizontalVisiblePosition && i < rowAdapter.size(); i++) {
                visibleItems.add(rowAdapter.get(i));
            }
            // Rows still loading are skipped.
            if (visibleItems.isEmpty() || visibleItems.get(0) instanceof LoadingModel) {
                continue;
            }
            final int rowId = (int) listRow.getId();
            // ArrayList equality compares items pairwise with equals, so the same items in the
            // same order count as unchanged; a missing entry (null) never equals the list.
            if (!Objects.equals(visibleItems, mRowsVisibleItems.get(rowId))) {
                final RowRocketEvent.Builder builder = new RowRocketEvent.Builder();
                builder.mRowId = rowId;
                builder.mRowTitle = listRow.getHeaderItem() != null ? listRow.getHeaderItem().getName() : null;
                // 1-based adapter index of the row, for example the third row gives 3.
                builder.mRowPosition = rowPosition + 1;
                builder.mHorizontalPosition = gridView.getSelectedPosition() + 1;
                builder.mFirstHorizontalVisiblePosition = firstHorizontalVisiblePosition;
                builder.mFullHorizontalList = rowAdapter.unmodifiableList();
                builder.mVisibleHorizontalList = visibleItems;
                // Impressions carry no current item and are neither clicks nor long clicks.
                builder.mCurrentItem = null;
                builder.mIsClick = false;
                builder.mIsLongClick = false;
                if (mIRowRocketAction != null) {
                    mIRowRocketAction.onRocketAction(new RowRocketEvent(builder, 0));
                }
            }
            // Stored even when unchanged and even with no listener set, so the next pass compares
            // with this list.
            mRowsVisibleItems.put(rowId, visibleItems);
        }
    }

}
