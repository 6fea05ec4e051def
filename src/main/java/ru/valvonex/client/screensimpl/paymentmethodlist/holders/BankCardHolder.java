/*
 * Binds one payment method item state to a bank card row and turns taps on that row into a
 * BankCardClickEvent on the bus. The holder keeps no subscriptions of its own, and recycling has
 * nothing to undo.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.paymentmethodlist.events.BankCardClickEvent;
import ru.valvonex.models.screen.state.PaymentMethodListItemState;
import ru.valvonex.screenpaymentmethodlist.databinding.PaymentMethodListBankCardBinding;

public class BankCardHolder extends SubscribableScreenViewHolder<PaymentMethodListBankCardBinding, PaymentMethodListItemState> {

    public BankCardHolder(PaymentMethodListBankCardBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(PaymentMethodListBankCardBinding binding, PaymentMethodListItemState state) {
        binding.setState(state);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public void createClicksCallbacks(PaymentMethodListBankCardBinding binding) {
        // The state is read from the binding when the click happens, not when the listener is set,
        // so a row rebound to another item reports the new item's card id.
        binding.bankCardItem.setOnClickListener((v) -> getBus().fireEvent(new BankCardClickEvent(binding.getState().cardState.id)));
    }

    /**
     * Nothing to release here: binding only sets the state, and the click listener is replaced on
     * the same view.
     */
    @Override
    public void recycleViews(PaymentMethodListBankCardBinding binding) {
    }
}
