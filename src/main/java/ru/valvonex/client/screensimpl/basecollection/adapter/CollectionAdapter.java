package ru.valvonex.client.screensimpl.basecollection.adapter;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewholder.CollectionItemHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.screen.databinding.CollectionItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

/**
 * All items share the single COLLECTION_ITEM view type, and holders come from a shared recycled
 * view pool.
 */
public class CollectionAdapter
        extends BaseSubscriableAdapter<CollectionItemState, CollectionItemBinding, CollectionItemHolder> {

    public CollectionAdapter(BaseScreen.AutoSubscriptionProvider subscriber) {
        super(subscriber);
    }

    @Override
    protected RecyclerViewType getItemRecyclerViewType(CollectionItemState[] items, int itemPosition, CollectionItemState itemState) {
        return RecyclerViewTypeImpl.COLLECTION_ITEM;
    }

    @Override
    public long getUniqueItemId(CollectionItemState[] items, CollectionItemState item, int pos) {
        // The stable id is item.id alone. Ids must therefore be unique within the list, or two
        // rows would share one id.
        return item.id;
    }

    @Override
    protected CollectionItemHolder createLayoutBindingViewHolder(RecyclerViewType what, CollectionItemBinding binding) {
        return new CollectionItemHolder(binding);
    }

    @Override
    public boolean isSharedRecycledViewPoolEnabled() {
        return true;
    }

}
