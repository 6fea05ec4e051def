/*
 * Screen event carrying the list position of a clicked item among the TVOD purchase options.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class PurchaseOptionTvodItemClickEvent extends ScreenEvent {

    public final int itemPos;

    public PurchaseOptionTvodItemClickEvent(int itemPos) {
        this.itemPos = itemPos;
    }
}
