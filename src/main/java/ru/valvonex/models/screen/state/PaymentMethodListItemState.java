package ru.valvonex.models.screen.state;

/**
 * PaymentMethodListItemState as its object map (ru.valvonex.processor.PaymentMethodListItemStateObjectMap) reads and writes it.
 */
public class PaymentMethodListItemState extends ScreenState {
    public BankCardState cardState;
    public boolean isUsedForSubscription;
}
