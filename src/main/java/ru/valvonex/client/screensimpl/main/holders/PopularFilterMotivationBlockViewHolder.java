/*
 * Same filter list as the plain popular filter block, placed in the motivation layout that adds an
 * action button. Ordinary items fire PopularFilterItemClickEvent and the functional item fires
 * FilterTuneItemClickEvent, each with the item index and the block's row.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.PopularFilterAdapter;
import ru.valvonex.client.screensimpl.main.events.FilterTuneItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.PopularFilterItemClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.databinding.PagesOneColumnMotivationBlockItemBinding;

public final class PopularFilterMotivationBlockViewHolder extends OneColumnMotivationBlockViewHolder {
    /**
     * Built with half the column count, which the superclass computes before this initializer
     * runs.
     */
    private final PopularFilterAdapter mAdapter = new PopularFilterAdapter(mVisibleItemsCount);

    public PopularFilterMotivationBlockViewHolder(final @NonNull PagesOneColumnMotivationBlockItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    protected final void bindState(final @NonNull PagesOneColumnMotivationBlockItemBinding layoutBinding, final @NonNull BlockState state) {
        // Assigned before super.bindState hands the items to the adapter, so the functional-item
        // listener is set when the new items arrive. A fresh listener is stored on each bind.
        mAdapter.mOnFunctionalItemClickListener = position -> mAutoSubscription.fireEvent(new FilterTuneItemClickEvent(position, getLayoutPosition()));
        super.bindState(layoutBinding, state);
    }

    @Override
    protected final BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        // Both events read getLayoutPosition at tap time, so they report the block's row at that
        // moment.
        return position -> mAutoSubscription.fireEvent(new PopularFilterItemClickEvent(position, getLayoutPosition()));
    }

    @NonNull
    @Override
    public final BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }
}
