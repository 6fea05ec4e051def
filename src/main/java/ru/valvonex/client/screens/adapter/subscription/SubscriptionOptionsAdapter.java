/*
 * Shows purchase options as a single kind of tile. Every item gets the OFFER_TILE_MONTHLY view
 * type and an OfferTileMonthlyHolder, and the option's id serves as its stable item id. The two
 * constructors accept either provider kind and pass it on to the base adapter.
 */
package ru.valvonex.client.screens.adapter.subscription;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.arch.screen.BaseCoroutineScreen;
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.screen.state.binding.PurchaseOptionState;
import ru.valvonex.screen.databinding.OfferTileMonthlyBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class SubscriptionOptionsAdapter extends BaseSubscriableAdapter<PurchaseOptionState, OfferTileMonthlyBinding, OfferTileMonthlyHolder> {

    public SubscriptionOptionsAdapter(final BaseScreen.AutoSubscriptionProvider provider) {
        super(provider);
    }

    public SubscriptionOptionsAdapter(final BaseCoroutineScreen.AutoSubscriptionProvider provider) {
        super(provider);
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        // The cast holds because OFFER_TILE_MONTHLY is the only type this adapter returns, so
        // every binding comes from that layout.
        return new OfferTileMonthlyHolder((OfferTileMonthlyBinding) binding);
    }

    @Override
    public final long getUniqueItemId(int position, PurchaseOptionState item, PurchaseOptionState[] items) {
        return item.id;
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int position, PurchaseOptionState item, PurchaseOptionState[] items) {
        // Position and item are ignored, so no option can get a different layout.
        return RecyclerViewTypeImpl.OFFER_TILE_MONTHLY;
    }
}
