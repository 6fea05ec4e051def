/*
 * Adapts single-icon detail item states into rows. Each row inflates single_icon_detail_item, is
 * wrapped in a SingleIconDetailItemHolder and is keyed by its drawable id. It follows the same
 * pattern as the detail item adapter but carries only an icon resource per row. The screen's
 * auto-subscription provider goes to the base adapter.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.holders.SingleIconDetailItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.SingleIconDetailItemState;
import ru.valvonex.screensimplequestionpopup.R;
import ru.valvonex.screensimplequestionpopup.databinding.SingleIconDetailItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class SingleIconItemsAdapter extends BaseSubscriableAdapter<SingleIconDetailItemState,
        SingleIconDetailItemBinding, SingleIconDetailItemHolder> {

    /**
     * The provider is passed straight to the base adapter, and this class keeps no state of its
     * own.
     */
    public SingleIconItemsAdapter(final BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(final RecyclerViewType viewType,
                                                                 final ViewDataBinding binding) {
        // The cast holds because the only view type returned below is single_icon_detail_item,
        // whose generated binding is SingleIconDetailItemBinding.
        return new SingleIconDetailItemHolder((SingleIconDetailItemBinding) binding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(final int position, final SingleIconDetailItemState item,
                                                    final SingleIconDetailItemState[] items) {
        // Position and the item play no part, so all rows map to the same view
        // type.
        return new CustomRecyclerViewType(R.layout.single_icon_detail_item, 0);
    }

    @Override
    public long getUniqueItemId(final int position, final SingleIconDetailItemState item,
                                final SingleIconDetailItemState[] items) {
        // The id is the item's drawable id. Items with equal drawables cannot be told apart by id.
        return item.drawableId;
    }
}
