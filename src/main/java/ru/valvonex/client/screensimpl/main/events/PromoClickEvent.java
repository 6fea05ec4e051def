/*
 * Screen event carrying an item position and a block position, set once through the constructor
 * into public fields.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class PromoClickEvent extends ScreenEvent {
    public int position;

    public int blockPosition;

    public PromoClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
