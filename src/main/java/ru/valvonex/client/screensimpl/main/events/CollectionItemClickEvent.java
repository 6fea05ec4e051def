/*
 * Screen event that CollectionBlockViewHolder fires with the clicked inner item index and the
 * block holder's layout position.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public final class CollectionItemClickEvent extends ScreenEvent {
    public int position;
    public int blockPosition;

    public CollectionItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
