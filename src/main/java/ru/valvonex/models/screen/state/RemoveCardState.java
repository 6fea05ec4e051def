/*
 * State carrying one success flag for a card removal, false by default.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class RemoveCardState extends ScreenState {
    @Value public boolean isSuccess;

    public RemoveCardState() {
    }

    public RemoveCardState(final boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
