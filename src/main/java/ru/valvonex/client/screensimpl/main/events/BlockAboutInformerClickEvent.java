/*
 * Screen event that carries just one block position, stored in a public field.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class BlockAboutInformerClickEvent extends ScreenEvent {
    public int blockPosition;

    public BlockAboutInformerClickEvent(int blockPosition) {
        this.blockPosition = blockPosition;
    }
}
