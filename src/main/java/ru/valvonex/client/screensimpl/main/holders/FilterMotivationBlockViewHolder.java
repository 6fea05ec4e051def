/*
 * Motivation-style one-column block holder backed by a FilterAdapter; an inner item click is sent
 * as FilterItemClickEvent, the same event the plain filter block uses.
 */
package ru.valvonex.client.screensimpl.main.holders;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.FilterAdapter;
import ru.valvonex.client.screensimpl.main.events.FilterItemClickEvent;
import ru.valvonex.screen.databinding.PagesOneColumnMotivationBlockItemBinding;

public final class FilterMotivationBlockViewHolder extends OneColumnMotivationBlockViewHolder {

    /**
     * Because this initializer runs after super(binding), the adapter size is the
     * mVisibleItemsCount value the base constructor leaves.
     */
    private final FilterAdapter mAdapter = new FilterAdapter(mVisibleItemsCount);

    public FilterMotivationBlockViewHolder(final PagesOneColumnMotivationBlockItemBinding binding) {
        super(binding);
    }

    @Override
    public BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        return position -> mAutoSubscription.fireEvent(new FilterItemClickEvent(position, getLayoutPosition()));
    }
}
