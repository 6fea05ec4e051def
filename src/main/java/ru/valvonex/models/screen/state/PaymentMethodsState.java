/*
 * Lists the bank card row states for a payment methods screen.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class PaymentMethodsState extends ScreenState {
    @Value
    public BankCardItemState[] cardItems;
}
