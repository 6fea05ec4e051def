/*
 * One-column block holder backed by a GenresAdapter; an inner item click is sent as
 * GenreItemClickEvent through the inherited subscription.
 */
package ru.valvonex.client.screensimpl.main.holders;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screensimpl.main.adapters.GenresAdapter;
import ru.valvonex.client.screensimpl.main.events.GenreItemClickEvent;
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding;

public final class GenreBlockViewHolder extends OneColumnBlockViewHolder {

    /**
     * Because this initializer runs after super(binding), the adapter size is the
     * mVisibleItemsCount value the base constructor leaves.
     */
    private final GenresAdapter mAdapter = new GenresAdapter(mVisibleItemsCount);

    public GenreBlockViewHolder(final PagesOneColumnBlockItemBinding binding) {
        super(binding);
    }

    @Override
    public BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        return position -> mAutoSubscription.fireEvent(new GenreItemClickEvent(position, getLayoutPosition()));
    }
}
