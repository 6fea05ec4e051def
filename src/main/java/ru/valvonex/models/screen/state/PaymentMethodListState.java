package ru.valvonex.models.screen.state;

/**
 * PaymentMethodListState as its object map (ru.valvonex.processor.PaymentMethodListStateObjectMap) reads and writes it.
 */
public class PaymentMethodListState extends ScreenState {
    public PaymentMethodListItemState[] list;

    /** Whether the user has no bank cards to list. */
    public boolean isBankCardsEmpty() {
        return list == null || list.length == 0;
    }
}
