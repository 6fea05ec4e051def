/*
 * Feeds video search results into a list as collection items. Each row uses the collection item
 * view type, is keyed by its CollectionItemState id and is bound by the common
 * CollectionItemHolder.
 */
package ru.valvonex.client.screensimpl.searchresult.adapters;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewholder.CollectionItemHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.CollectionItemBinding;

public final class VideosAdapter extends BaseSubscriableAdapter {

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, ScreenState itemState, ScreenState[] downloadedItems) {
        return RecyclerViewTypeImpl.COLLECTION_ITEM;
    }

    /**
     * The cast assumes every state in this adapter is a CollectionItemState; any other state type
     * throws ClassCastException.
     */
    @Override
    public long getUniqueItemId(int position, ScreenState itemState, ScreenState[] downloadedItems) {
        final CollectionItemState body = (CollectionItemState) itemState;
        return body.id;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        return new CollectionItemHolder((CollectionItemBinding) binding);
    }

    /**
     * Returns true to opt into the base adapter's shared recycled view pool, so these holders can
     * be reused by other adapters that share it.
     */
    @Override
    public boolean isSharedRecycledViewPoolEnabled() {
        return true;
    }

    public VideosAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }
}
