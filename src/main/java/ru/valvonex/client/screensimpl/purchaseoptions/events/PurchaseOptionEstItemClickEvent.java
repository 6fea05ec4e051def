/*
 * Screen event carrying the list position of a clicked item among the EST purchase options.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class PurchaseOptionEstItemClickEvent extends ScreenEvent {

    public final int itemPos;

    public PurchaseOptionEstItemClickEvent(int itemPos) {
        this.itemPos = itemPos;
    }
}
