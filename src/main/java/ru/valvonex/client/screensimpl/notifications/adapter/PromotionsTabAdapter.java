/*
 * Adapter that turns an array of PromotionItemState into PromotionHolder rows. It tells
 * BaseSubscriableAdapter how to build a holder from the inflated binding, takes each row's stable
 * id from the item, and gives one view type to every row.
 */
package ru.valvonex.client.screensimpl.notifications.adapter;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.notifications.holder.PromotionHolder;
import ru.valvonex.models.screen.state.PromotionItemState;
import ru.valvonex.screen.databinding.PromotionItemLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public final class PromotionsTabAdapter extends BaseSubscriableAdapter<PromotionItemState, PromotionItemLayoutBinding, PromotionHolder> {
    public PromotionsTabAdapter(BaseScreen.AutoSubscriptionProvider provider) {
        super(provider);
    }

    @Override
    public PromotionHolder createLayoutBindingViewHolder(RecyclerViewType type, PromotionItemLayoutBinding layoutBinding) {
        return new PromotionHolder(layoutBinding);
    }

    @Override
    public long getUniqueItemId(PromotionItemState[] items, PromotionItemState data, int position) {
        // The stable id is the promotion's id, so a row keeps its identity when the list is
        // reordered.
        return data.id;
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(PromotionItemState[] data, int position, PromotionItemState item) {
        // There is a single row type, whatever the position.
        return RecyclerViewTypeImpl.PROMOTION_ITEM;
    }
}
