/*
 * Supplies a recycler adapter for detail-rate items. Every item gets the same view type, built
 * from the detail_rate_item layout with a second argument of 0. Each inflated binding is wrapped
 * in a DetailRateItemHolder. An item's id is taken from its state. The auto-subscription provider
 * is only passed on to the base adapter.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.adapters;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.holders.DetailRateItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.DetailRateItemState;
import ru.valvonex.screenratecontentpopup.R;
import ru.valvonex.screenratecontentpopup.databinding.DetailRateItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class DetailRateAdapter extends BaseSubscriableAdapter<DetailRateItemState, DetailRateItemBinding, DetailRateItemHolder> {

    public DetailRateAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int i, DetailRateItemState state, DetailRateItemState[] items) {
        // Position, state and the item array are ignored, so every row shares one view type and
        // one holder class.
        return new CustomRecyclerViewType(R.layout.detail_rate_item, 0);
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType type, ViewDataBinding itemBinding) {
        // The cast holds because the only view type declared above inflates detail_rate_item,
        // whose binding class is DetailRateItemBinding.
        return new DetailRateItemHolder((DetailRateItemBinding) itemBinding);
    }

    @Override
    public final long getUniqueItemId(int i, DetailRateItemState state, DetailRateItemState[] items) {
        // The id is read from the state, not from the position, so two states with the same id
        // report the same item id.
        return state.id;
    }
}
