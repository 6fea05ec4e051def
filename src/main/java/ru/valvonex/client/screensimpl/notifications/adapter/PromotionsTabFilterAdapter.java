/*
 * Adapter for the filter row of the promotions tab. It turns an array of
 * PromotionsTabFilterItemState into PromotionFilterItemHolder rows. It gives
 * BaseSubscriableAdapter the holder factory, a stable id for each item and one view type for all
 * rows.
 */
package ru.valvonex.client.screensimpl.notifications.adapter;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.notifications.holder.PromotionFilterItemHolder;
import ru.valvonex.models.screen.state.PromotionsTabFilterItemState;
import ru.valvonex.screen.databinding.PromotionFilterItemLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public final class PromotionsTabFilterAdapter extends BaseSubscriableAdapter<PromotionsTabFilterItemState, PromotionFilterItemLayoutBinding, PromotionFilterItemHolder> {
    public PromotionsTabFilterAdapter(BaseScreen.AutoSubscriptionProvider provider) {
        super(provider);
    }

    @Override
    public PromotionFilterItemHolder createLayoutBindingViewHolder(RecyclerViewType type, PromotionFilterItemLayoutBinding layoutBinding) {
        return new PromotionFilterItemHolder(layoutBinding);
    }

    @Override
    public long getUniqueItemId(PromotionsTabFilterItemState[] items, PromotionsTabFilterItemState data, int position) {
        // The same id that PromotionFilterItemHolder sends as promotionCategoryId when the item is
        // clicked.
        return data.id;
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(PromotionsTabFilterItemState[] data, int position, PromotionsTabFilterItemState item) {
        // All filter rows share one type.
        return RecyclerViewTypeImpl.PROMOTION_FILTER_ITEM;
    }
}
