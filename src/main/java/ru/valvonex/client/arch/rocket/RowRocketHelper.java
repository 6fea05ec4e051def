package ru.valvonex.client.arch.rocket;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;

import java.util.ArrayList;
import java.util.HashMap;

import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.utils.RecyclerViewPositionHelper;
import ru.valvonex.client.model.VideoLayer$$ExternalSyntheticLambda3;
import ru.valvonex.utils.ThreadUtils;

/**
 * Builds RowRocketEvents for shelf clicks and debounces section impressions on the main thread.
 */
public class RowRocketHelper {

    public final RowsSupportFragment mRowsSupportFragment;
    public final HashMap mRowsVisibleItems = new HashMap<>();
    public final IRowRocketAction mIRowRocketAction;
    public final VideoLayer$$ExternalSyntheticLambda3 mSectionImpressionRunnable = new VideoLayer$$ExternalSyntheticLambda3(this, 8);

    public RowRocketHelper(RowsSupportFragment rowsSupportFragment, IRowRocketAction iRowRocketAction) {
        mRowsSupportFragment = rowsSupportFragment;
        mIRowRocketAction = iRowRocketAction;
    }

    public final void rocketClick(HorizontalGridView horizontalGridView, ListRow listRow, Object currentItem, boolean isLongClick) {
        // Without a row or its adapter there is nothing to report.
        if (listRow == null || listRow.getAdapter() == null) {
            return;
        }
        final int firstHorizontalVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(horizontalGridView);
        final int lastHorizontalVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(horizontalGridView);
        // -1 means no child overlaps the grid's padded area, for example before layout or with no
        // children.
        if (firstHorizontalVisiblePosition == -1 || lastHorizontalVisiblePosition == -1) {
            return;
        }
        final ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
        final ArrayList visibleHorizontalList = new ArrayList<>();
        // Inclusive range; indexes past the adapter size are skipped, e.g. visible 3 to 6 with
        // size 5 yields items 3 and 4 only.
        for (int i = firstHorizontalVisiblePosition; i < lastHorizontalVisiblePosition + 1; i++) {
            if (i >= rowAdapter.size()) {
                continue;
            }
            visibleHorizontalList.add(rowAdapter.mItems.get(i));
        }
        // A leading LoadingModel means the shelf is still loading, so no event is sent.
        if (visibleHorizontalList.isEmpty() || visibleHorizontalList.get(0) instanceof LoadingModel) {
            return;
        }
        final String rowTitle = listRow.mHeaderItem != null ? listRow.mHeaderItem.mName : null;
        final RowRocketEvent.Builder builder = new RowRocketEvent.Builder();
        // The long id is narrowed to int, so ids outside int range wrap.
        builder.mRowId = (int) listRow.getId();
        builder.mRowTitle = rowTitle;
        // Row and horizontal positions are 1-based: selected index 0 is reported as 1.
        builder.mRowPosition = mRowsSupportFragment.getSelectedPosition() + 1;
        builder.mHorizontalPosition = horizontalGridView.getSelectedPosition() + 1;
        builder.mFirstHorizontalVisiblePosition = firstHorizontalVisiblePosition;
        builder.mFullHorizontalList = rowAdapter.unmodifiableList();
        builder.mVisibleHorizontalList = visibleHorizontalList;
        builder.mCurrentItem = currentItem;
        // Exactly one of click and long click is true.
        builder.mIsClick = !isLongClick;
        builder.mIsLongClick = isLongClick;
        final RowRocketEvent rocket = new RowRocketEvent(builder, 0);
        if (mIRowRocketAction != null) {
            mIRowRocketAction.onRocketAction(rocket);
        }
    }

    /**
     * Each call restarts the 1000 ms timer, so a burst of calls runs the runnable once, after the
     * last call.
     */
    public final void sectionImpression() {
        ThreadUtils.getMainThreadHandler().removeCallbacks(mSectionImpressionRunnable);
        ThreadUtils.getMainThreadHandler().postDelayed(mSectionImpressionRunnable, 1000L);
    }

}
