package ru.valvonex.client.arch.rocket;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

import ru.valvonex.utils.DebugUtils$$ExternalSyntheticLambda0;
import ru.valvonex.utils.ThreadUtils;

public class GridRocketHelper {
    public final VerticalGridView mGridView;
    public final ObjectAdapter mGridAdapter;
    public final IGridRocketAction mIGridRocketAction;
    public ArrayList mLastVisibleItems;
    public DebugUtils$$ExternalSyntheticLambda0 mRocketRunnable;

    public GridRocketHelper(VerticalGridView verticalGridView, ObjectAdapter gridAdapter, IGridRocketAction iGridRocketAction) {
        mGridView = verticalGridView;
        mGridAdapter = gridAdapter;
        mIGridRocketAction = iGridRocketAction;
    }

    /**
     * Cancels any pending report first, so only the last focus change within 1000 ms is reported,
     * and a click also drops a pending focus report.
     */
    public final void onRocketAction(final Object currentItem, final boolean isClick) {
        ThreadUtils.getMainThreadHandler().removeCallbacks(mRocketRunnable);

        mRocketRunnable = new DebugUtils$$ExternalSyntheticLambda0(
                this, isClick, currentItem);

        // Clicks are reported at once, focus changes only after a short delay
        if (!isClick) {
            ThreadUtils.getMainThreadHandler().postDelayed(mRocketRunnable, 1000L);
        } else {
            // A click runs synchronously on the calling thread instead of going through the
            // handler.
            mRocketRunnable.run();
        }

    }

}
