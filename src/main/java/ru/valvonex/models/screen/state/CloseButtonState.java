/*
 * Carries one hide flag; the no-argument constructor leaves it false.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class CloseButtonState extends ScreenState {
    @Value
    public boolean hide;
    public CloseButtonState() {
    }


    public CloseButtonState(final boolean hide) {
        this.hide = hide;
    }
}
