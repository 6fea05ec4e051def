/*
 * List row presenter that can apply a pending selection to its grid and briefly block focus
 * search. A position stored in mPosition is applied either on the next bind or when
 * mScrollRunnable runs, and is then reset to -1.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter;

import android.os.Handler;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.RowPresenter;

import ru.valvonex.utils.ThreadUtils;

public final class EpisodesListRowPresenter extends DefaultListRowPresenter {
    public HorizontalGridView mGridView = null;
    /**
     * -1 means no pending selection.
     */
    public int mPosition = -1;
    public final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;
    /**
     * Needs mGridView to be bound before it runs; it consumes mPosition.
     */
    public final Runnable mScrollRunnable = () -> {
        mGridView.setSelectedPosition(mPosition);
        mPosition = -1;
    };
    private final Runnable mEnableFocusRunnable = () -> {
        mGridView.setFocusSearchDisabled(false);
        mGridView.requestFocus();
    };

    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        mGridView = ((ListRowView) holder.view).getGridView();
        if (mPosition != -1) {
            mGridView.setSelectedPosition(mPosition);
            mPosition = -1;
        }
    }

    /**
     * Blocks focus search for 500 ms, then re-enables it and requests focus on the grid; a row
     * must already be bound, since mGridView is used directly.
     */
    public final void disableFocusSearchForSecond() {
        mGridView.setFocusSearchDisabled(true);
        mHandler.postDelayed(mEnableFocusRunnable, 500);
    }

    @Override
    public final void onUnbindRowViewHolder(RowPresenter.ViewHolder holder) {
        super.onUnbindRowViewHolder(holder);
        // mEnableFocusRunnable is cancelled here, so focus search is turned back on for the recycled grid.
        mHandler.removeCallbacks(mScrollRunnable);
        mHandler.removeCallbacks(mEnableFocusRunnable);
        ((ListRowView) holder.view).getGridView().setFocusSearchDisabled(false);
    }
}
