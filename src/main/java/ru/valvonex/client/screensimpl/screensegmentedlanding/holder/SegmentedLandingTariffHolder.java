/*
 * Shows a tariff block whose subscription options are listed in a nested grid. Each bind rebuilds
 * that grid from scratch. Column count and spacing come from resources, a GridLayoutManager and a
 * spacing decorator are installed, and a new SubscriptionOptionsAdapter receives the options. The
 * auto-subscription provider handed in by the landing adapter is passed through to each new nested
 * adapter.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.holder;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import ru.valvonex.client.screens.AddSpaceItemDecorator;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.adapter.subscription.SubscriptionOptionsAdapter;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState;
import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.screen.R;
import ru.valvonex.screen.databinding.SegmentedLandingTariffItemBinding;

public class SegmentedLandingTariffHolder
        extends SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState> {

    /**
     * Kept only so that each bind can construct a new SubscriptionOptionsAdapter.
     */
    public final BaseScreen.AutoSubscriptionProvider mAutoSubscriptionProvider;

    public SegmentedLandingTariffHolder(ViewDataBinding binding, BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(binding);

        mAutoSubscriptionProvider = autoSubscriptionProvider;
    }

    /**
     * Nothing is released here; the nested layout manager and adapter are replaced on the next
     * bind instead.
     */
    @Override
    public void recycleViews(ViewDataBinding binding) {
    }

    @Override
    public void bindState(ViewDataBinding binding, SegmentedLandingBlockState block) {
        final SegmentedLandingTariffItemBinding tariffBinding = (SegmentedLandingTariffItemBinding) binding;
        final SegmentedLandingTariffBlockState state = (SegmentedLandingTariffBlockState) block;

        tariffBinding.setState(state);

        final Context context = binding.getRoot().getContext();
        final Resources res = context.getResources();

        // Both values come from resources, so they can vary by configuration. The same
        // columnsCount feeds both the layout manager and the decorator, which keeps the spacing in
        // line with the grid.
        final int columnsCount = res.getInteger(R.integer.gup_subscription_options_column_count);
        final int spacing = res.getDimensionPixelSize(R.dimen.gup_subscription_options_spacing_new);

        tariffBinding.recycler.setLayoutManager(new GridLayoutManager(context, columnsCount));
        // One decoration is removed before a new one is added, so spacing does not pile up when
        // the holder is rebound. This relies on the decorator added below being the only
        // decoration on the recycler.
        if (tariffBinding.recycler.getItemDecorationCount() > 0) tariffBinding.recycler.removeItemDecorationAt(0);
        tariffBinding.recycler.addItemDecoration(new AddSpaceItemDecorator(columnsCount, spacing));

        final BaseSubscriableAdapter<SubscriptionOptionState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, SubscriptionOptionState>> adapter =
                new SubscriptionOptionsAdapter(mAutoSubscriptionProvider);

        // The new adapter is attached to the recycler before it receives
        // state.subscriptionOptions.
        tariffBinding.recycler.setAdapter(adapter);
        adapter.setItems(state.subscriptionOptions);
    }
}
