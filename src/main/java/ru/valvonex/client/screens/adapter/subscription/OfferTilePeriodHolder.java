/*
 * Binds one subscription-period offer tile to a SubscriptionOptionState and turns taps on it into
 * bus events. bindState pushes the state into the binding, dims the tile's parts when the option
 * is the current one, and picks either a gradient or the default background from isAccent.
 * createClicksCallbacks wires the container click, which reads the state back from the binding at
 * click time and fires it as a SubscriptionOptionClickEvent.
 */
package ru.valvonex.client.screens.adapter.subscription;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.event.subscription.SubscriptionOptionClickEvent;
import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.screen.R;
import ru.valvonex.screen.databinding.OfferTilePeriodBinding;

public class OfferTilePeriodHolder extends SubscribableScreenViewHolder<ViewDataBinding, SubscriptionOptionState>{
    public OfferTilePeriodHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(ViewDataBinding binding, SubscriptionOptionState state) {
        // The cast assumes the holder was created with an OfferTilePeriodBinding; any other
        // binding type throws ClassCastException here and in createClicksCallbacks.
        final OfferTilePeriodBinding offerTilePeriodBinding = (OfferTilePeriodBinding) binding;
        final Resources resources = offerTilePeriodBinding.getRoot().getContext().getResources();
        offerTilePeriodBinding.setState(state);
        // A current option is drawn at 32% opacity across background, discount, month, period and
        // price so it stands apart from selectable options, which stay fully opaque.
        offerTilePeriodBinding.background.setAlpha(state.isCurrent ? .32f : 1);
        offerTilePeriodBinding.discount.setAlpha(state.isCurrent ? .32f : 1);
        offerTilePeriodBinding.month.setAlpha(state.isCurrent ? .32f : 1);
        offerTilePeriodBinding.offerTilePeriod.setAlpha(state.isCurrent ? .32f : 1);
        offerTilePeriodBinding.offerTilePrice.setAlpha(state.isCurrent ? .32f : 1);

        // Same rule with the condition negated: a current option gives .32, any other gives 1.
        offerTilePeriodBinding.description.setAlpha(!state.isCurrent ? 1f : .32f);

        if (state.isAccent) {
            // A new drawable is built on every bind, blending the two colour resources diagonally
            // from top-left to bottom-right.
            GradientDrawable backgroundGradient = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[] {resources.getColor(R.color.berbera), resources.getColor(R.color.madrid)});
            backgroundGradient.setShape(GradientDrawable.RECTANGLE);
            backgroundGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // The corner radius comes from a dimension resource in whole pixels, so the gradient
            // follows the tile's rounded shape.
            backgroundGradient.setCornerRadius(resources.getDimensionPixelSize(R.dimen.offer_tile_radius));

            offerTilePeriodBinding.background.setImageDrawable(backgroundGradient);
        } else {
            // The else branch matters because holders are reused: without it a tile once bound as
            // accent would keep its gradient.
            offerTilePeriodBinding.background.setImageResource(R.drawable.offer_tile_background_default);
        }
    }

    @Override
    public void createClicksCallbacks(ViewDataBinding binding) {
        final OfferTilePeriodBinding offerTilePeriodBinding = (OfferTilePeriodBinding) binding;
        // Calling getState() inside the listener, instead of capturing a state, makes the event
        // carry whatever state the holder was last bound to.
        offerTilePeriodBinding.container.setOnClickListener(v -> getBus().fireEvent(new SubscriptionOptionClickEvent(offerTilePeriodBinding.getState())));
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns no subscriber, so this holder registers no screen callbacks.
        return null;
    }

    @Override
    public void recycleViews(ViewDataBinding binding) {
    }
}
