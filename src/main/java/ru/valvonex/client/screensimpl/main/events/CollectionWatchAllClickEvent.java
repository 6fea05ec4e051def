/*
 * CollectionBlockViewHolder fires this with fromTitle true and position 0 on a title click, or
 * with fromTitle false and the item index on a functional item click.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class CollectionWatchAllClickEvent extends ScreenEvent {

    public boolean fromTitle;
    public int position;
    public int blockPosition;

    public CollectionWatchAllClickEvent(boolean fromTitle, int position, int blockPosition) {
        this.fromTitle = fromTitle;
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
