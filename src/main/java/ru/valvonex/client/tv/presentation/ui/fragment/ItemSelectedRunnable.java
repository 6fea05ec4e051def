/*
 * Runnable that keeps a row's view holder and row until it runs, then passes the holder's
 * HorizontalGridView and the row as a ListRow to PlayerControlsFragment.access$1100, with the
 * fragment taken from listener.this$0.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

final class ItemSelectedRunnable implements Runnable {

    private final PlayerControlsFragment$2 listener;
    private final RowPresenter.ViewHolder holder;
    private final Row row;

    @Override
    public final void run() {
        PlayerControlsFragment$2 l = listener;
        // Both casts need a ListRowPresenter holder and a ListRow row; any other type throws
        // ClassCastException when run.
        HorizontalGridView gridView =
                ((ListRowPresenter.ViewHolder) holder).getGridView();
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
