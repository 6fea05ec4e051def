/*
 * Fills a one-column block with TV channel items through a TvChannelsAdapter. Each item tap fires
 * a TvChannelItemClickEvent holding the item index and the block's row.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.TvChannelsAdapter;
import ru.valvonex.client.screensimpl.main.events.TvChannelItemClickEvent;
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding;

public final class TvChannelsBlockViewHolder extends OneColumnBlockViewHolder {
    /**
     * The superclass constructor has already set mVisibleItemsCount when this initializer runs.
     */
    private final TvChannelsAdapter mAdapter = new TvChannelsAdapter(mVisibleItemsCount);

    public TvChannelsBlockViewHolder(@NonNull final PagesOneColumnBlockItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    protected final BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        // The item index comes from the adapter. The block row is read from getLayoutPosition at
        // tap time.
        return position -> mAutoSubscription.fireEvent(new TvChannelItemClickEvent(position, getLayoutPosition()));
    }

    @NonNull
    @Override
    public final BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }
}
