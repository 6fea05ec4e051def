/*
 * Feeds an array of StorageItemState into a recycler list through BaseSubscriableAdapter. Every
 * row uses the same storage_item layout and takes its item id from its state's id. Each binding is
 * wrapped in a StorageItemHolder, which reports check changes as StorageItemClickEvent.
 */
package ru.valvonex.client.screensimpl.targetstorageselection.adapters;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.targetstorageselection.holders.StorageItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.StorageItemState;
import ru.valvonex.screentargetstorageselection.databinding.StorageItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class StorageSelectionAdapter extends BaseSubscriableAdapter<StorageItemState, StorageItemBinding, StorageItemHolder> {

    public StorageSelectionAdapter(BaseScreen.AutoSubscriptionProvider subscriptionProvider) {
        super(subscriptionProvider);
    }

    /**
     * The position and the array are ignored. One view type, built from the storage_item layout
     * with 0 as its second argument, is returned for every row.
     */
    @Override
    public final RecyclerViewType getItemRecyclerViewType(int position, StorageItemState state, StorageItemState[] states) {
        return new CustomRecyclerViewType(R.layout.storage_item, 0);
    }

    /**
     * Returns the state's id widened to long. Two states with equal ids get equal item ids.
     */
    @Override
    public final long getUniqueItemId(int position, StorageItemState state, StorageItemState[] states) {
        return state.id;
    }

    /**
     * The cast relies on the binding coming from storage_item, the only layout
     * getItemRecyclerViewType returns.
     */
    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType customRecyclerViewType, ViewDataBinding binding) {
        return new StorageItemHolder((StorageItemBinding) binding);
    }
}
