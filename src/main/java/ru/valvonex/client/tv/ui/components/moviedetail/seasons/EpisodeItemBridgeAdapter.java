/*
 * A bridge adapter for the episodes row that turns a click on a bound episode view into a call to
 * the row view holder's item-clicked listener. Its presenter selector is null, so
 * ItemBridgeAdapter takes views from the wrapped adapter's own selector. Click listeners are set
 * on bind and cleared on unbind.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;

/**
 * Bridges data from the ObjectAdapter inside the ListRow to the list
 * UI widget in the ViewHolder.
 */
public class EpisodeItemBridgeAdapter extends ItemBridgeAdapter {

    public final ListRowPresenter.ViewHolder mRowViewHolder;

    public EpisodeItemBridgeAdapter(final ObjectAdapter adapter, final ListRowPresenter.ViewHolder rowViewHolder) {
        super(adapter, null);
        mRowViewHolder = rowViewHolder;
    }

    @Override
    public final void onBind(final ItemBridgeAdapter.ViewHolder ibvh) {
        if (mRowViewHolder.getOnItemViewClickedListener() != null) {
            // The listener is fetched again when the click happens. Only the item is passed; the
            // item and row view holder arguments are null.
            ibvh.getViewHolder().view.setOnClickListener(v -> mRowViewHolder.getOnItemViewClickedListener().onItemClicked(null, null, null, ibvh.getItem()));
        }
    }

    @Override
    public final void onUnbind(final ItemBridgeAdapter.ViewHolder ibvh) {
        if (mRowViewHolder.getOnItemViewClickedListener() != null) {
            // Cleared only when a listener exists, matching onBind, which set one only in that
            // case.
            ibvh.getViewHolder().view.setOnClickListener(null);
        }
    }
}
