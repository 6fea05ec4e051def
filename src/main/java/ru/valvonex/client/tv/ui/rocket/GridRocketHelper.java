/*
 * Debounces grid reports. Each call cancels the pending runnable and makes a new one. A click or
 * long click runs it at once; a plain scroll posts it to the main-thread handler one second later,
 * so only the last scroll in a quiet second is reported.
 */
package ru.valvonex.client.tv.ui.rocket;

import android.os.Handler;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

import ru.valvonex.utils.ThreadUtils;

public final class GridRocketHelper {

    public final VerticalGridView mGridView;
    public final ObjectAdapter mGridAdapter;
    public final IGridRocketAction mIGridRocketAction;
    public GridRocketRunnable mRocketRunnable;

    /**
     * Items from the last accepted run; the runnable compares against them to skip unchanged
     * scrolls, then overwrites them.
     */
    public ArrayList<Object> mLastVisibleItems;

    public GridRocketHelper(final VerticalGridView gridView, final ObjectAdapter gridAdapter, final IGridRocketAction iGridRocketAction) {
        mGridView = gridView;
        mGridAdapter = gridAdapter;
        mIGridRocketAction = iGridRocketAction;
    }

    public void onRocketAction(final Object currentItem, final boolean isClick, final boolean isLongClick) {
        final Handler handler = ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER;
        handler.removeCallbacks(mRocketRunnable); //Нельзя отправлять события быстрее 1 в секунду

        mRocketRunnable = new GridRocketRunnable(this, isClick, isLongClick, currentItem);
        if (isClick || isLongClick) {
            mRocketRunnable.run();
        } else {
            handler.postDelayed(mRocketRunnable, 1000L);
        }
    }
}
