/*
 * Fills a one-column block with popular filter items through a PopularFilterAdapter. Plain items
 * and the adapter's functional item report taps as two separate events. Both events carry the item
 * index and the block's row.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.PopularFilterAdapter;
import ru.valvonex.client.screensimpl.main.events.FilterTuneItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.PopularFilterItemClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding;

public final class PopularFilterBlockViewHolder extends OneColumnBlockViewHolder {
    /**
     * The adapter is built with the superclass's column-based count, which is already set when
     * this initializer runs.
     */
    private final PopularFilterAdapter mAdapter = new PopularFilterAdapter(mVisibleItemsCount);

    public PopularFilterBlockViewHolder(@NonNull final PagesOneColumnBlockItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    protected final void bindState(@NonNull final PagesOneColumnBlockItemBinding layoutBinding, @NonNull final BlockState state) {
        // Set before super.bindState, which passes the new items to the adapter. The
        // functional-item listener is therefore already in place when the adapter receives them.
        // It is replaced on every bind.
        mAdapter.mOnFunctionalItemClickListener = position -> mAutoSubscription.fireEvent(new FilterTuneItemClickEvent(position, getLayoutPosition()));
        super.bindState(layoutBinding, state);
    }

    @Override
    protected final BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        // This listener goes to setStates for ordinary filter items. The functional item reports
        // through the listener set in bindState.
        return position -> mAutoSubscription.fireEvent(new PopularFilterItemClickEvent(position, getLayoutPosition()));
    }

    @NonNull
    @Override
    public final BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }
}
