/*
 * One-column block holder backed by a CollectionAdapter that sends three kinds of click through
 * the inherited subscription. A plain item click becomes CollectionItemClickEvent. A functional
 * item click becomes CollectionWatchAllClickEvent with fromTitle false, and a title click sends
 * the same event with fromTitle true and position 0.
 */
package ru.valvonex.client.screensimpl.main.holders;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.CollectionAdapter;
import ru.valvonex.client.screensimpl.main.events.CollectionItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.CollectionWatchAllClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding;

public final class CollectionBlockViewHolder extends OneColumnBlockViewHolder {

    private final CollectionAdapter mAdapter = new CollectionAdapter(mVisibleItemsCount);

    public CollectionBlockViewHolder(final PagesOneColumnBlockItemBinding binding) {
        super(binding);
    }

    @Override
    protected void bindState(final PagesOneColumnBlockItemBinding binding, final BlockState state) {
        // The functional-item listener is reassigned on every bind, before the base binding runs,
        // so it is already in place when the base class applies the state.
        mAdapter.mOnFunctionalItemClickListener = pos ->
                mAutoSubscription.fireEvent(new CollectionWatchAllClickEvent(false, pos, getLayoutPosition()));
        super.bindState(binding, state);
    }

    @Override
    public BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        return position -> mAutoSubscription.fireEvent(new CollectionItemClickEvent(position, getLayoutPosition()));
    }

    @Override
    protected void createClicksCallbacks(final PagesOneColumnBlockItemBinding binding) {
        // The title listener is set after super, so if the base class also sets one on the title,
        // this one replaces it.
        super.createClicksCallbacks(binding);

        binding.title.setOnClickListener(view -> mAutoSubscription.fireEvent(
                new CollectionWatchAllClickEvent(true, 0, getLayoutPosition())));
    }
}
