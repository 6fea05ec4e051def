/*
 * Feeds subscription states into a recycler list with one view type, like the category adapter.
 * Unlike categories, items are keyed by the id each state carries. Holders are built from the item
 * binding alone, without the auto-subscription provider.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.adapters;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.holders.SubscriptionsManagementSubscriptionHolder;
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.screen.databinding.SubscriptionsManagementSubscriptionItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class SubscriptionsManagementSubscriptionAdapter extends BaseSubscriableAdapter<SubscriptionsManagementSubscriptionState, SubscriptionsManagementSubscriptionItemBinding, SubscriptionsManagementSubscriptionHolder> {
    public SubscriptionsManagementSubscriptionAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int contentPosition, SubscriptionsManagementSubscriptionState content, SubscriptionsManagementSubscriptionState[] contents) {
        return RecyclerViewTypeImpl.SUBSCRIPTIONS_MANAGEMENT_SUBSCRIPTION_ITEM;
    }

    @Override
    public long getUniqueItemId(int contentPosition, SubscriptionsManagementSubscriptionState content, SubscriptionsManagementSubscriptionState[] contents) {
        // Keying by the state's own id keeps an item's identity when its position changes; two
        // states with the same id would get the same item id.
        return content.id;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType itemType, ViewDataBinding viewBinding) {
        final SubscriptionsManagementSubscriptionItemBinding binding = (SubscriptionsManagementSubscriptionItemBinding) viewBinding;
        // The holder needs no provider; its click reports the bound state's id through an event
        // instead.
        return new SubscriptionsManagementSubscriptionHolder(binding);
    }
}
