/*
 * Fills a one-column block with person items through a PersonAdapter. A tap on an item fires a
 * PersonItemClickEvent with the item's index and the block's row.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.event.PersonItemClickEvent;
import ru.valvonex.client.screensimpl.main.adapters.PersonAdapter;
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class PersonBlockViewHolder extends OneColumnBlockViewHolder {
    /**
     * This field initializer runs after the superclass constructor, so mVisibleItemsCount already
     * holds the column count here.
     */
    private final PersonAdapter mAdapter = new PersonAdapter(mVisibleItemsCount);

    public PersonBlockViewHolder(@NonNull final PagesOneColumnBlockItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    protected final BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener() {
        // position is the item's index in the inner list. getLayoutPosition is the block's row in
        // the outer list, read at tap time.
        return position -> mAutoSubscription.fireEvent(new PersonItemClickEvent(position, getLayoutPosition()));
    }

    @NonNull
    @Override
    public final UiKitRecyclerView getRecyclerView() {
        return LayoutBinding.list;
    }

    @NonNull
    @Override
    public final BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }
}
