/*
 * Visibility event naming which numbered button is shown, along with the season button's text.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ButtonVisibleEvent extends ScreenEvent {
    public int buttonNumber;
    public String seasonButtonText;

    public ButtonVisibleEvent(int buttonNumber, String seasonButtonText) {
        this.buttonNumber = buttonNumber;
        this.seasonButtonText = seasonButtonText;
    }
}
