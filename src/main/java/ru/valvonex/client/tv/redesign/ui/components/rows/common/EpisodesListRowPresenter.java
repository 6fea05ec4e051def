/*
 * Presenter for the episodes row that keeps the grid of the last bound row and applies a one-time
 * pending selection on bind. It can also block focus search for half a second and then return
 * focus to the grid. The callbacks it posts on the main-thread handler are removed when a row is
 * unbound.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common;

import android.os.Handler;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.RowPresenter;

import ru.valvonex.utils.ThreadUtils;

public final class EpisodesListRowPresenter extends DefaultListRowPresenter {

    /**
     * Ссылка на GridView текущего ряда, если он есть
     */
    public HorizontalGridView mGridView = null;
    /**
     * Pending selection index, where -1 means none; the next bind or mScrollRunnable applies it
     * and resets it.
     */
    public int mPosition = -1;
    public final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;
    public final Runnable mScrollRunnable = () -> {
        mGridView.setSelectedPosition(mPosition);
        mPosition = -1;
    };

    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        ListRowView listRowView = (ListRowView) holder.view;
        mGridView = listRowView.getGridView();
        if (mPosition != -1) {
            mGridView.setSelectedPosition(mPosition);
            mPosition = -1;
        }
    }

    /**
     * Отключает поиск фокуса в ряду на 500 мс, затем возвращает фокус гриду.
     */
    public final void disableFocusSearchForSecond() {
        // Needs a bound row, because mGridView stays null until the first bind.
        mGridView.setFocusSearchDisabled(true);
        mHandler.postDelayed(mEnableFocusRunnable, 500);
    }

    private final Runnable mEnableFocusRunnable = () -> {
        mGridView.setFocusSearchDisabled(false);
        mGridView.requestFocus();
    };

    @Override
    public final void onUnbindRowViewHolder(RowPresenter.ViewHolder holder) {
        super.onUnbindRowViewHolder(holder);
        // Cancelling here keeps these runnables from touching the grid after its row has been
        // unbound.
        mHandler.removeCallbacks(mScrollRunnable);
        mHandler.removeCallbacks(mEnableFocusRunnable);
        ((ListRowView) holder.view).getGridView().setFocusSearchDisabled(false);
    }
}
