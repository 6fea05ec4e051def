package ru.valvonex.client.screensimpl.main.holders;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.MiniPromoAdapter;
import ru.valvonex.client.screensimpl.main.events.MiniPromoClickEvent;
import ru.valvonex.screen.databinding.PagesTwoColumnBlockItemBinding;

public final class MiniPromoBlockViewHolder extends TwoColumnBlockViewHolder {

    /**
     * mVisibleItems is inherited from TwoColumnBlockViewHolder and set before this initializer
     * runs.
     */
    private final MiniPromoAdapter mAdapter = new MiniPromoAdapter(mVisibleItems);

    public MiniPromoBlockViewHolder(final PagesTwoColumnBlockItemBinding binding) {
        super(binding);
    }

    @Override
    public BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        // The layout position is looked up on click, so it reflects the block's current place.
        return position -> mAutoSubscription.fireEvent(new MiniPromoClickEvent(position, getLayoutPosition()));
    }
}
