package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.adapters;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.holders.SubscriptionsManagementCategoryHolder;
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState;
import ru.valvonex.screen.databinding.SubscriptionsManagementCategoryItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

/**
 * Adapter for the outer list of categories. Each row's holder builds its own nested list of
 * subscriptions.
 */
public class SubscriptionsManagementCategoryAdapter extends BaseSubscriableAdapter<SubscriptionsManagementCategoryState, SubscriptionsManagementCategoryItemBinding, SubscriptionsManagementCategoryHolder> {
    public SubscriptionsManagementCategoryAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(SubscriptionsManagementCategoryState[] contents, int contentPosition, SubscriptionsManagementCategoryState content) {
        return RecyclerViewTypeImpl.SUBSCRIPTIONS_MANAGEMENT_CATEGORY_ITEM;
    }

    @Override
    public long getUniqueItemId(SubscriptionsManagementCategoryState[] contents, SubscriptionsManagementCategoryState content, int contentPosition) {
        // The category id is the stable item id, so categories shown together need distinct ids.
        return content.id;
    }

    @Override
    public SubscriptionsManagementCategoryHolder createLayoutBindingViewHolder(RecyclerViewType itemType, SubscriptionsManagementCategoryItemBinding binding) {
        // The provider is handed to each row so it can build its nested subscription adapter.
        return new SubscriptionsManagementCategoryHolder(binding, mAutoSubscriptionProvider);
    }
}
