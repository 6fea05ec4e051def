/*
 * Screen event carrying an item position and a block position, both public ints.
 */
package ru.valvonex.pages.event.old;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class BundleItemClickEvent extends ScreenEvent {
    public int blockPosition;
    public int position;

    /**
     * Takes position first, then blockPosition, the reverse of the field order.
     */
    public BundleItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
