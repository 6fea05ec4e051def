/*
 * Holds one flag for showing a button, and the no-argument constructor leaves it false.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class PaymentStatementState extends ScreenState {
    @Value
    public boolean showButton;
    public PaymentStatementState() {
    }


    public PaymentStatementState(boolean showButton) {
        this.showButton = showButton;
    }
}
