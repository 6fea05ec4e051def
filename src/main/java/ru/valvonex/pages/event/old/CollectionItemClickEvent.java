/*
 * Screen event carrying an item position and a block position, both public ints.
 */
package ru.valvonex.pages.event.old;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class CollectionItemClickEvent extends ScreenEvent {
    public int blockPosition;
    public int position;

    /**
     * Arguments run position first, then blockPosition, unlike the field declarations.
     */
    public CollectionItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
