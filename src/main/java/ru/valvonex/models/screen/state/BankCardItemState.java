/*
 * State for one bank card row: the card's own state plus flags for showing activation and for
 * subscription use.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class BankCardItemState extends ScreenState {
    @Value
    public CardState cardState;
    @Value
    public boolean showActivate;
    @Value
    public boolean isUsedForSubscription;
}
