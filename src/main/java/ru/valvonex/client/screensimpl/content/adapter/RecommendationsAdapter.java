/*
 * Lists recommended titles as collection items through the subscribable base adapter. It reuses
 * the shared CollectionItemHolder for binding and clicks, so this class only supplies the view
 * type, the holder and item ids.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewholder.CollectionItemHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.screen.databinding.CollectionItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class RecommendationsAdapter extends BaseSubscriableAdapter<CollectionItemState, CollectionItemBinding, SubscribableScreenViewHolder<CollectionItemBinding, CollectionItemState>> {


    @Override
    public SubscribableScreenViewHolder<CollectionItemBinding, CollectionItemState> createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding dataBinding) {
        // Every position reports COLLECTION_ITEM, so each binding here is of the collection item
        // layout and the cast matches.
        return new CollectionItemHolder((CollectionItemBinding) dataBinding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, CollectionItemState value, CollectionItemState[] viewModels) {
        return RecyclerViewTypeImpl.COLLECTION_ITEM;
    }

    @Override
    public long getUniqueItemId(int position, CollectionItemState value, CollectionItemState[] viewModels) {
        // The state's id is the item id, independent of the position.
        return value.id;
    }

    public RecommendationsAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

}
