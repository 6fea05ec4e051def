/*
 * Screen event carrying the int type of the clicked button, which the constructor stores in a
 * public field.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ButtonClickEvent extends ScreenEvent {
    @Value
    public int buttonType;

    public ButtonClickEvent(int buttonType) {
        this.buttonType = buttonType;
    }

}
