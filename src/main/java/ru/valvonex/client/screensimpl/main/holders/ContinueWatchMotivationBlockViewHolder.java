/*
 * Motivation-style two-column block holder backed by a ContinueWatchAdapter; a click on an inner
 * item is sent as ContinueWatchItemClickEvent with the item index and this block's layout
 * position.
 */
package ru.valvonex.client.screensimpl.main.holders;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.ContinueWatchAdapter;
import ru.valvonex.client.screensimpl.main.events.ContinueWatchItemClickEvent;
import ru.valvonex.screen.databinding.PagesTwoColumnMotivationBlockItemBinding;

public final class ContinueWatchMotivationBlockViewHolder extends TwoColumnMotivationBlockViewHolder {

    /**
     * Because this initializer runs after super(binding), the adapter size comes from the
     * mVisibleItems value the base constructor leaves, and the adapter is null during that
     * constructor.
     */
    private final ContinueWatchAdapter mAdapter =  new ContinueWatchAdapter(mVisibleItems);

    public ContinueWatchMotivationBlockViewHolder(final PagesTwoColumnMotivationBlockItemBinding binding) {
        super(binding);
    }

    @Override
    public BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        return position -> mAutoSubscription.fireEvent(new ContinueWatchItemClickEvent(position, getLayoutPosition()));
    }
}
