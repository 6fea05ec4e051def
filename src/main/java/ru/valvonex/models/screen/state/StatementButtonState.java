/*
 * Screen state for a statement button's enabled flag, which defaults to false with the no-arg
 * constructor.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class StatementButtonState extends ScreenState {

    @Value public boolean isEnabled;

    public StatementButtonState() {
    }

    public StatementButtonState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
