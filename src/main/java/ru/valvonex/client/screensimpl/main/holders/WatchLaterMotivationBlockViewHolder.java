/*
 * Fills the two-column motivation block, which adds an action button, with watch-later items
 * through a WatchLaterAdapter. An item tap fires WatchLaterItemClickEvent with the item index and
 * the block's row.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.WatchLaterAdapter;
import ru.valvonex.client.screensimpl.main.events.WatchLaterItemClickEvent;
import ru.valvonex.screen.databinding.PagesTwoColumnMotivationBlockItemBinding;

public final class WatchLaterMotivationBlockViewHolder extends TwoColumnMotivationBlockViewHolder {
    /**
     * mVisibleItems is already set here: a quarter of the column count plus one, computed in the
     * superclass constructor.
     */
    private final WatchLaterAdapter mAdapter = new WatchLaterAdapter(mVisibleItems);

    public WatchLaterMotivationBlockViewHolder(final @NonNull PagesTwoColumnMotivationBlockItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    protected final BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        // Same event as the plain watch-later block, so item taps are handled the same way in both
        // layouts.
        return position -> mAutoSubscription.fireEvent(new WatchLaterItemClickEvent(position, getLayoutPosition()));
    }

    @NonNull
    @Override
    public final BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }
}
