package ru.valvonex.client.tv.presentation.ui.fragment;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;

/**
 * Defers handling of a row item selection, keeping the holder and row until it runs.
 */
final class ItemSelectedRunnable implements Runnable {

    private final PlayerControlsFragment$2 listener;
    private final RowPresenter.ViewHolder holder;
    private final Row row;

    @Override
    public final void run() {
        PlayerControlsFragment$2 l = listener;
        // Assumes the holder is a ListRowPresenter.ViewHolder and the row is a ListRow. Any other
        // kind throws ClassCastException.
        HorizontalGridView gridView =
                ((ListRowPresenter.ViewHolder) holder).mGridView;
        ListRow listRow = (ListRow) row;
        PlayerControlsFragment.access$1100(l.this$0, gridView, listRow);
    }

    ItemSelectedRunnable(PlayerControlsFragment$2 listener, RowPresenter.ViewHolder holder,
            Row row) {
        this.listener = listener;
        this.holder = holder;
        this.row = row;
    }
}
