/*
 * Takes a snapshot of the grid's visible adapter items and, when it is worth reporting, passes it
 * to the listener as an event. A click or long click always reports. A plain scroll reports only
 * when the visible items differ from those stored in the helper, which each accepted run replaces.
 */
package ru.valvonex.client.tv.ui.rocket;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.utils.RecyclerViewPositionHelper;
import ru.valvonex.client.tv.presentation.model.common.LocalFakeModel;
import ru.valvonex.utils.CollectionUtils;

public final class GridRocketRunnable implements Runnable {

    private final GridRocketHelper helper;
    private final boolean isClick;
    private final boolean isLongClick;
    private final Object item;

    public GridRocketRunnable(final GridRocketHelper helper, final boolean click, final boolean longClick, final Object item) {
        this.helper = helper;
        isClick = click;
        isLongClick = longClick;
        this.item = item;
    }

    @Override
    public void run() {
        if (helper.mGridView != null) {
            final int firstVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(helper.mGridView);
            final int lastVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(helper.mGridView);
            // If either position is NO_POSITION the run does nothing, and the stored baseline
            // stays unchanged.
            if (firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                //Список всех отображаемых айтемов
                final List<Object> list = new ArrayList<>();
                // The range is inclusive and indices past the adapter end are skipped: first 3,
                // last 7 and an adapter of size 6 give items 3, 4 and 5.
                for (int i = firstVisiblePosition; i < lastVisiblePosition + 1; i++) {
                    if (i < helper.mGridAdapter.size()) list.add(helper.mGridAdapter.get(i));
                }

                // A list whose first item is a LoadingModel or LocalFakeModel is neither reported
                // nor stored as the new baseline.
                if (!list.isEmpty() && !(list.get(0) instanceof LoadingModel) && !(list.get(0) instanceof LocalFakeModel)) {
                    //событие показа (сролла)
                    if (isClick || isLongClick || !CollectionUtils.isTwoListsEquals(list, helper.mLastVisibleItems)) {
                        final GridRocketEvent.Builder builder = new GridRocketEvent.Builder();
                        builder.mFirstVisiblePosition = firstVisiblePosition;
                        builder.mLastVisiblePosition = lastVisiblePosition;
                        builder.mVisibleList = list;
                        // Stored one-based, so selected position 0 becomes 1.
                        builder.mUiPosition = helper.mGridView.getSelectedPosition() + 1;
                        builder.mCurrentItem = item;
                        builder.mIsClick = isClick;
                        builder.mIsLongClick = isLongClick;

                        GridRocketEvent mRocketEvent = new GridRocketEvent(builder);
                        if (helper.mIGridRocketAction != null) {
                            helper.mIGridRocketAction.onRocketAction(mRocketEvent);
                        }
                    }
                    // Updated even when no event fired, and copied so the baseline stays separate
                    // from the list the listener receives.
                    helper.mLastVisibleItems = new ArrayList<>(list);
                }
            }
        }
    }
}
