/*
 * Screen event carrying only the position of a block, kept in a public field.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class BlockActionButtonClickEvent extends ScreenEvent {

    public int blockPosition;
    
    public BlockActionButtonClickEvent(final int blockPosition) {
        this.blockPosition = blockPosition;
    }
}
