/*
 * Carries one visibility flag for the free call in Russia entry on the help screen.
 */
package ru.valvonex.client.screensimpl.help.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class FreeCallInRussiaVisibleState extends ScreenState {

    @Value
    public boolean isVisible;

    public FreeCallInRussiaVisibleState(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
