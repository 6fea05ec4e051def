/*
 * Screen event with public item and block positions, both set by the constructor.
 */
package ru.valvonex.pages.event.old;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class MiniPromoClickEvent extends ScreenEvent {

    /**
     * Parameter order is position, then blockPosition.
     */
    public MiniPromoClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }

    public int position;
    public int blockPosition;
}
