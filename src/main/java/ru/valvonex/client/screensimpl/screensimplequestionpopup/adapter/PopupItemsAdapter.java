/*
 * Supplies the list adapter for detail item states. Every row uses the detail_item layout, gets a
 * DetailItemHolder that wraps the inflated binding, and is identified by the state's uniqueId. The
 * screen's auto-subscription provider goes to the base adapter, which handles subscriptions.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.holders.DetailItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.screensimplequestionpopup.R;
import ru.valvonex.screensimplequestionpopup.databinding.DetailItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class PopupItemsAdapter extends BaseSubscriableAdapter<DetailItemState, DetailItemBinding, DetailItemHolder> {

    public PopupItemsAdapter(final BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(final RecyclerViewType viewType, final ViewDataBinding binding) {
        // The cast holds because the only view type returned below is detail_item, whose generated
        // binding is DetailItemBinding.
        return new DetailItemHolder((DetailItemBinding) binding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(final int position, final DetailItemState item, final DetailItemState[] items) {
        // Neither position nor item is read, so every row shares one view type.
        return new CustomRecyclerViewType(R.layout.detail_item, 0);
    }

    @Override
    public long getUniqueItemId(final int position, final DetailItemState item, final DetailItemState[] items) {
        // Rows whose states carry equal uniqueId values get the same id.
        return item.uniqueId;
    }
}
