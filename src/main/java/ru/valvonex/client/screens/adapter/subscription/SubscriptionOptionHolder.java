/*
 * View holder for one subscription option tile: bindState pushes the option's state into its
 * data-binding layout and adjusts the tile's look, and createClicksCallbacks forwards taps to the
 * screen's event bus.
 */
package ru.valvonex.client.screens.adapter.subscription;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.event.subscription.SubscriptionOptionClickEvent;
import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.screen.databinding.SubscriptionOptionLayoutBinding;
import ru.valvonex.uikit.R;

public class SubscriptionOptionHolder extends SubscribableScreenViewHolder<ViewDataBinding, SubscriptionOptionState> {


    public SubscriptionOptionHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindState(ViewDataBinding viewDataBinding, final SubscriptionOptionState state) {
        // This holder works only with a SubscriptionOptionLayoutBinding; any other binding fails
        // this cast.
        SubscriptionOptionLayoutBinding binding = (SubscriptionOptionLayoutBinding) viewDataBinding;

        // An option with a duration of 1 is forced to show no discount.
        binding.subscriptionOption.setIsForcedEmptyDiscount(state.duration == 1);
        binding.setState(state);
        if (state.needUseSmallPriceFont) {
            // Applied only when the state asks for the smaller price font.
            binding.subscriptionOption.setPriceStyle(R.style.offerTileVeld);
        }
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // No subscriber is supplied for this holder.
        return null;
    }

    @Override
    public void recycleViews(ViewDataBinding viewDataBinding) {

    }

    @Override
    public void createClicksCallbacks(ViewDataBinding viewDataBinding) {
        // The listener reads the bound state when tapped, so a reused holder reports the option it
        // currently shows.
        final SubscriptionOptionLayoutBinding binding = (SubscriptionOptionLayoutBinding) viewDataBinding;
        // Clicks are forwarded on the bus as a click on the bound option, as OfferTilePeriodHolder does.
        binding.subscriptionOption.setOnClickListener(v -> getBus().fireEvent(new SubscriptionOptionClickEvent(binding.getState())));
    }
}
