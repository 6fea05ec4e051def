/*
 * Routes grid clicks and selections to one fragment's presenter, reading that fragment's adapter
 * to decide when to request the next page.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel;

public final class WatchLaterItemListener implements OnItemViewSelectedListener, OnItemViewClickedListener {

    private final WatchLaterGridFragment fragment;

    public WatchLaterItemListener(WatchLaterGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        fragment.mPresenter.onItemClicked(item);
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        if (item instanceof LocalWatchLaterModel) {
            // For example, with 40 items and the item at index 30 selected, 40 - 30 = 10 < 15, so
            // the next page is requested, while index 20 gives 20 and does nothing. Placeholder
            // cards fail the type check and never trigger loading.
            final int lastLoaded = fragment.mAdapter.indexOf(item);
            // load the next page when fewer than 15 items remain after the selected one
            if (fragment.mAdapter.size() - lastLoaded < 15) {
                fragment.mPresenter.loadWatchLaterData(true);
            }
        }
    }
}
