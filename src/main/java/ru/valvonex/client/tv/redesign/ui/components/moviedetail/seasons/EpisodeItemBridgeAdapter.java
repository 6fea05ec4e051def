/*
 * Bridges episode items into a row's grid and forwards clicks on each item view to the row
 * holder's item-click listener, passing the item, the row view holder and the row. Click handlers
 * are installed at bind and removed at unbind, only when that listener is set.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import android.view.View;

/**
 * {@link ItemBridgeAdapter} for bridging {@link ListRow} and episodes items inside
 */
public final class EpisodeItemBridgeAdapter extends ItemBridgeAdapter {

    final ListRowPresenter.ViewHolder mRowViewHolder;

    /**
     * Creates the {@link ItemBridgeAdapter}.
     *
     * @param adapter The adapter for this object.
     */
    public EpisodeItemBridgeAdapter(final ObjectAdapter adapter, final ListRowPresenter.ViewHolder rowViewHolder) {
        super(adapter);
        mRowViewHolder = rowViewHolder;
    }

    @Override
    public final void onBind(final ViewHolder viewHolder) {
        if (mRowViewHolder.getOnItemViewClickedListener() != null) {
            // The listener is checked at bind time; without it, no click handler is installed.
            viewHolder.getViewHolder().view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up through the grid at click time, so the click reports
                    // the item currently bound to that view.
                    final ViewHolder ivh = (ViewHolder) mRowViewHolder.getGridView()
                            .getChildViewHolder(viewHolder.itemView);
                    // Checked again because the listener may have been removed after binding.
                    if (mRowViewHolder.getOnItemViewClickedListener() != null) {
                        mRowViewHolder.getOnItemViewClickedListener().onItemClicked(viewHolder.getViewHolder(),
                                ivh.getItem(), mRowViewHolder, mRowViewHolder.getRow());
                    }
                }
            });
        }
    }

    @Override
    public final void onUnbind(final ViewHolder viewHolder) {
        // Only handlers installed under a set listener are removed here.
        if (mRowViewHolder.getOnItemViewClickedListener() != null) {
            viewHolder.getViewHolder().view.setOnClickListener(null);
        }
    }
}
