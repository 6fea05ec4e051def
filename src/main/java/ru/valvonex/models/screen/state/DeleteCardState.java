/*
 * Card deletion result state; the no-argument constructor leaves isSuccess false.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class DeleteCardState extends ScreenState {
    public DeleteCardState() {
    }

    public DeleteCardState(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Value
    public boolean isSuccess;
}
