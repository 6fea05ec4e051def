/*
 * Feeds unsubscribe-popup feature states into a RecyclerView through BaseSubscriableAdapter, with
 * one row layout for every item. Each state's id serves as the item id, and each row's binding is
 * wrapped in a SubscriptionFeatureHolder, which draws the row.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.holder.SubscriptionFeatureHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState;
import ru.valvonex.screenunsubscribepopup.R;
import ru.valvonex.screenunsubscribepopup.databinding.UnsubscribePopupSubscriptionFeatureBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class SubscriptionFeaturesAdapter extends BaseSubscriableAdapter<UnsubscribePopupSubscriptionFeatureState, UnsubscribePopupSubscriptionFeatureBinding, SubscriptionFeatureHolder> {

    /**
     * The provider is only handed on to the base adapter.
     */
    public SubscriptionFeaturesAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    /**
     * Position and state are ignored, so every item maps to the same layout with type argument 0
     * and any row view can be reused for any item.
     */
    @Override
    public final RecyclerViewType getItemRecyclerViewType(int position, UnsubscribePopupSubscriptionFeatureState screenState, UnsubscribePopupSubscriptionFeatureState[] states) {
        return new CustomRecyclerViewType(R.layout.unsubscribe_popup_subscription_feature, 0);
    }

    /**
     * Returns the state's own id, so ids should differ between the items of one list; position and
     * the array are unused.
     */
    @Override
    public final long getUniqueItemId(int position, UnsubscribePopupSubscriptionFeatureState screenState, UnsubscribePopupSubscriptionFeatureState[] states) {
        return screenState.id;
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding unsubscribePopupSubscriptionFeatureBinding) {
        // The cast throws ClassCastException if a binding of any other class is passed in.
        return new SubscriptionFeatureHolder((UnsubscribePopupSubscriptionFeatureBinding) unsubscribePopupSubscriptionFeatureBinding);
    }
}
