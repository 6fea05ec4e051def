package ru.valvonex.models.screen.state;

/**
 * PaymentMethodListState as its object map (ru.valvonex.processor.PaymentMethodListStateObjectMap) reads and writes it.
 */
public class PaymentMethodListState extends ScreenState {
    public PaymentMethodListItemState[] list;
}
