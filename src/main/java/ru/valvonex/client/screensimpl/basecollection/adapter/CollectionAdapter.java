/*
 * RecyclerView adapter for collection item states, built on BaseSubscriableAdapter with the
 * screen's auto-subscription provider. Every item maps to the single COLLECTION_ITEM view type,
 * uses its own id as the stable id, and is shown by a CollectionItemHolder wrapping a
 * CollectionItemBinding.
 */
package ru.valvonex.client.screensimpl.basecollection.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewholder.CollectionItemHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.screen.databinding.CollectionItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class CollectionAdapter
        extends BaseSubscriableAdapter<CollectionItemState, CollectionItemBinding, CollectionItemHolder> {

    public CollectionAdapter(BaseScreen.AutoSubscriptionProvider subscriber) {
        super(subscriber);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int itemPosition, CollectionItemState itemState, CollectionItemState[] items) {
        // Position and neighbouring items are ignored; all items share one layout.
        return RecyclerViewTypeImpl.COLLECTION_ITEM;
    }

    @Override
    public long getUniqueItemId(int pos, CollectionItemState item, CollectionItemState[] items) {
        // Two items with the same id would get the same stable id.
        return item.id;
    }

    @Override
    public CollectionItemHolder createLayoutBindingViewHolder(RecyclerViewType what, ViewDataBinding binding) {
        // The cast assumes the binding was inflated for COLLECTION_ITEM, the only type this
        // adapter reports.
        return new CollectionItemHolder((CollectionItemBinding) binding);
    }

    // mIsSharedViewPoolEnabled stays at its default of true, so holders come from the shared pool.

}
