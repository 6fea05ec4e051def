/*
 * One-column block holder backed by a BundleAdapter; a click on an inner item is sent as
 * BundleItemClickEvent through the inherited subscription.
 */
package ru.valvonex.client.screensimpl.main.holders;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.BundleAdapter;
import ru.valvonex.client.screensimpl.main.events.BundleItemClickEvent;
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding;

public final class BundleBlockViewHolder extends OneColumnBlockViewHolder {

    /**
     * Field initializers run after super(binding), so the adapter is sized by the
     * mVisibleItemsCount the base constructor leaves, and it is still null while that constructor
     * runs.
     */
    private final BundleAdapter mAdapter = new BundleAdapter(mVisibleItemsCount);

    public BundleBlockViewHolder(final PagesOneColumnBlockItemBinding binding) {
        super(binding);
    }

    @Override
    public BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        return position -> mAutoSubscription.fireEvent(new BundleItemClickEvent(position, getLayoutPosition()));
    }
}
