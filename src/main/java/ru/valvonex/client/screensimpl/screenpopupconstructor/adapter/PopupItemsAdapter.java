/*
 * Feeds DetailItemState rows into a list in which every row uses the same
 * popup_constructor_detail_item layout and a DetailItemHolder bound to it. Subscription handling
 * stays in the base adapter through the provider passed to the constructor; this class only
 * supplies ids, the view type and holders.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.screenpopupconstructor.holders.DetailItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenpopupconstructor.R;
import ru.valvonex.screenpopupconstructor.databinding.PopupConstructorDetailItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class PopupItemsAdapter extends BaseSubscriableAdapter<DetailItemState, PopupConstructorDetailItemBinding, DetailItemHolder> {
    public PopupItemsAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public long getUniqueItemId(int position, DetailItemState item, DetailItemState[] data) {
        // The row id is the state's uniqueId, independent of position, so an item keeps its id
        // when the list is reordered.
        return item.uniqueId;
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, DetailItemState item, DetailItemState[] data) {
        return new CustomRecyclerViewType(R.layout.popup_constructor_detail_item, 0);
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding binding) {
        // The cast holds because getItemRecyclerViewType returns this one layout for every item,
        // so each binding passed in was inflated from it.
        return new DetailItemHolder((PopupConstructorDetailItemBinding) binding);
    }

}
