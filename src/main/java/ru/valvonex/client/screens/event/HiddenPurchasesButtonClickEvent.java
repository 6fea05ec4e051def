/*
 * Screen event for a button click, holding no state of its own.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class HiddenPurchasesButtonClickEvent extends ScreenEvent {

    public HiddenPurchasesButtonClickEvent(boolean show) {

    }
}
