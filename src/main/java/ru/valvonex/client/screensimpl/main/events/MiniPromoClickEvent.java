/*
 * Screen event that MiniPromoBlockViewHolder fires with the clicked inner item index and the block
 * holder's layout position.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class MiniPromoClickEvent extends ScreenEvent {
    public int position;
    public int blockPosition;

    public MiniPromoClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
