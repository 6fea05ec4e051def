/*
 * Payment methods screen state that holds the bank card item states as one array.
 */
package ru.valvonex.client.screensimpl.paymentmethods.states;

import ru.valvonex.client.screens.state.BankCardItemState;
import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class PaymentMethodsState extends ScreenState {
    @Value
    public BankCardItemState[] cardItems;
}
