/*
 * Fills a two-column block with watch-later items through a WatchLaterAdapter. An item tap fires
 * WatchLaterItemClickEvent with the item index and the block's row.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.WatchLaterAdapter;
import ru.valvonex.client.screensimpl.main.events.WatchLaterItemClickEvent;
import ru.valvonex.screen.databinding.PagesTwoColumnBlockItemBinding;

public final class WatchLaterBlockViewHolder extends TwoColumnBlockViewHolder {
    /**
     * mVisibleItems is half the column count, set by the superclass constructor before this
     * initializer runs.
     */
    private final WatchLaterAdapter mAdapter = new WatchLaterAdapter(mVisibleItems);

    public WatchLaterBlockViewHolder(@NonNull final PagesTwoColumnBlockItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    protected final BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        // The block row comes from getLayoutPosition at tap time, so it matches the block's
        // current place.
        return position -> mAutoSubscription.fireEvent(new WatchLaterItemClickEvent(position, getLayoutPosition()));
    }

    @NonNull
    @Override
    public final BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }
}
