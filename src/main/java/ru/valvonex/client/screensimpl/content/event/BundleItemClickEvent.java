/*
 * Click event for a bundle item at a given position.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class BundleItemClickEvent extends ScreenEvent {
    public int position;
    /**
     * -1 marks a collection id that was never assigned; purchasable likewise defaults to false.
     */
    public int collectionId = -1;
    public boolean purchasable = false;

    public BundleItemClickEvent(int position) {
        this.position = position;
    }
}
