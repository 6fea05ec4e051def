/*
 * Shows one BankCardItemState in a row binding and turns taps on the row into a
 * BankCardClickedEvent that carries the row's position. The holder handles clicks only: it has no
 * views to release on recycling and no subscriptions of its own.
 */
package ru.valvonex.client.screensimpl.paymentmethods.holders;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.paymentmethods.events.BankCardClickedEvent;
import ru.valvonex.models.screen.state.BankCardItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenpaymentmethods.databinding.BankCardItemBinding;

public final class BankCardItemHolder extends SubscribableScreenViewHolder {
    public BankCardItemHolder(final BankCardItemBinding binding) {
        super(binding);
    }

    /**
     * The binding and state are cast without checks, so this holder must only receive bank-card
     * bindings and BankCardItemState values.
     */
    @Override
    public void bindState(final ViewDataBinding binding, final ScreenState state) {
        ((BankCardItemBinding) binding).setState((BankCardItemState) state);
    }

    /**
     * The position is read with getLayoutPosition when the tap happens, not when the listener is
     * set, so a recycled or moved row still reports where it is now.
     */
    @Override
    public void createClicksCallbacks(final ViewDataBinding binding) {
        ((BankCardItemBinding) binding).bankCardItem.setOnClickListener(view -> mAutoSubscription.fireEvent(new BankCardClickedEvent(getLayoutPosition())));
    }

    @Override
    public void recycleViews(final ViewDataBinding binding) {

    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // The row listens to no screen states, so it has no subscriber to hand back.
        return null;
    }
}
