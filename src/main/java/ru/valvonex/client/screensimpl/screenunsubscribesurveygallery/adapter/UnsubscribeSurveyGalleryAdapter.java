/*
 * RecyclerView adapter that treats every element as a collection item. Each element is cast to
 * CollectionItemState and its id becomes the stable item id. A single view type is returned for
 * all positions, so every binding is wrapped in a CollectionItemHolder. The shared recycled view
 * pool is turned on.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.adapter;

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

public final class UnsubscribeSurveyGalleryAdapter extends BaseSubscriableAdapter {
    public UnsubscribeSurveyGalleryAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public long getUniqueItemId(ScreenState[] contentStates, ScreenState elementState, int position) {
        // Assumes every element passed in is a CollectionItemState; any other state type fails
        // here with a ClassCastException.
        CollectionItemState contentState = (CollectionItemState) elementState;
        return contentState.id;
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(ScreenState[] context, int position, ScreenState item) {
        // The position and item are ignored, so every row gets the same view type.
        return RecyclerViewTypeImpl.COLLECTION_ITEM;
    }

    @Override
    public boolean isSharedRecycledViewPoolEnabled() {
        return true;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType type, ViewDataBinding binding) {
        // This cast holds only because getItemRecyclerViewType never returns anything but
        // COLLECTION_ITEM.
        CollectionItemBinding collectionItemBinding = (CollectionItemBinding) binding;
        return new CollectionItemHolder(collectionItemBinding);
    }
}
