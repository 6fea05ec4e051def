/*
 * Screen event that carries one int position, given to the constructor and read back through the
 * public field.
 */
package ru.valvonex.client.screensimpl.purchases.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class ActionButtonClickEvent extends ScreenEvent {
    public int position;

    public ActionButtonClickEvent(int position) {
        super();
        this.position = position;
    }
}
