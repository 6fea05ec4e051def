/*
 * Binds one category row: the state goes to the data binding, and the row's inner recycler gets
 * its own subscription adapter filled from the state's subscriptions. The holder keeps the
 * provider it was built with only to hand it to that inner adapter. On recycling, the recycle step
 * is fired on the inner recycler's holders, so nested subscription rows are recycled along with
 * the category row.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.adapters.SubscriptionsManagementSubscriptionAdapter;
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState;
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.screen.databinding.SubscriptionsManagementCategoryItemBinding;
import ru.valvonex.screen.databinding.SubscriptionsManagementSubscriptionItemBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.ViewUtils;

public class SubscriptionsManagementCategoryHolder extends SubscribableScreenViewHolder<SubscriptionsManagementCategoryItemBinding, SubscriptionsManagementCategoryState> {
    /**
     * Set once at construction and passed to every inner adapter created in bindState.
     */
    public final BaseScreen.AutoSubscriptionProvider mAutoSubscriptionProvider;

    public SubscriptionsManagementCategoryHolder(SubscriptionsManagementCategoryItemBinding binding, BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(binding);
        mAutoSubscriptionProvider = autoSubscriptionProvider;
    }

    @Override
    public void createClicksCallbacks(SubscriptionsManagementCategoryItemBinding binding) {
        super.createClicksCallbacks(binding);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // This row supplies no subscriber of its own.
        return null;
    }

    @Override
    public void bindState(SubscriptionsManagementCategoryItemBinding binding, SubscriptionsManagementCategoryState state) {
        binding.setState(state);

        // A fresh adapter is made on every bind, so a reused row never keeps the previous
        // category's subscriptions; it is attached to the recycler before its items are set.
        final BaseSubscriableAdapter<SubscriptionsManagementSubscriptionState, SubscriptionsManagementSubscriptionItemBinding, SubscriptionsManagementSubscriptionHolder> adapter = new SubscriptionsManagementSubscriptionAdapter(mAutoSubscriptionProvider);
        binding.subscriptionsRecycler.setAdapter(adapter);
        adapter.setItems(state.subscriptions);
    }

    @Override
    public void recycleViews(SubscriptionsManagementCategoryItemBinding binding) {
        final UiKitRecyclerView subscriptionsRecycler = binding.subscriptionsRecycler;
        // Guards against a binding without the inner recycler; otherwise each nested holder gets
        // its own recycle step.
        if (subscriptionsRecycler != null) {
            ViewUtils.fireRecycleViewHolders(subscriptionsRecycler);
        }
    }
}
