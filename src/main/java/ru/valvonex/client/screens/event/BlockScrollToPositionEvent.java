/*
 * Screen event that carries a block index and a new scroll position for that block; the
 * constructor uses an assertion to reject a negative block index.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.utils.Assert;

public final class BlockScrollToPositionEvent extends ScreenEvent {
    public int blockPosition;
    public int newPosition;

    public BlockScrollToPositionEvent(final int blockPosition, final int newPosition) {
        Assert.assertTrue("Wrong block=" + blockPosition, blockPosition >= 0);
        this.blockPosition = blockPosition;
        this.newPosition = newPosition;
    }
}
