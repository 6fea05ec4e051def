/*
 * Feeds category states into a recycler list. Each state becomes a category row of a single view
 * type, keyed by its position and bound by a category holder. The auto-subscription provider given
 * to this adapter is passed to every holder, which hands it on to the nested subscription adapter
 * it builds for each row.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.adapters;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.holders.SubscriptionsManagementCategoryHolder;
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState;
import ru.valvonex.screen.databinding.SubscriptionsManagementCategoryItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class SubscriptionsManagementCategoryAdapter extends BaseSubscriableAdapter<SubscriptionsManagementCategoryState, SubscriptionsManagementCategoryItemBinding, SubscriptionsManagementCategoryHolder> {
    public SubscriptionsManagementCategoryAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int contentPosition, SubscriptionsManagementCategoryState content, SubscriptionsManagementCategoryState[] contents) {
        // Every item gets the same view type, so the cast in createLayoutBindingViewHolder relies
        // on each binding coming from the category item layout.
        return RecyclerViewTypeImpl.SUBSCRIPTIONS_MANAGEMENT_CATEGORY_ITEM;
    }

    @Override
    public long getUniqueItemId(int contentPosition, SubscriptionsManagementCategoryState content, SubscriptionsManagementCategoryState[] contents) {
        // A category state carries no id: its position is the stable item id.
        return contentPosition;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType itemType, ViewDataBinding viewBinding) {
        final SubscriptionsManagementCategoryItemBinding binding = (SubscriptionsManagementCategoryItemBinding) viewBinding;
        // The holder needs the provider only to build the inner subscription adapter for its row.
        return new SubscriptionsManagementCategoryHolder(binding, mAutoSubscriptionProvider);
    }
}
