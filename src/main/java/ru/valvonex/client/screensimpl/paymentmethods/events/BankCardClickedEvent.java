/*
 * Carries the position of a tapped bank-card row from its holder to the screen.
 */
package ru.valvonex.client.screensimpl.paymentmethods.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class BankCardClickedEvent extends ScreenEvent {

    public int position;

    public BankCardClickedEvent(final int position) {
        this.position = position;
    }
}
