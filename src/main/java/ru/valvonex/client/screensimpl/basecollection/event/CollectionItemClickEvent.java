/*
 * Screen event that reports a click on a collection item by its position.
 */
package ru.valvonex.client.screensimpl.basecollection.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public class CollectionItemClickEvent extends ScreenEvent {

    @Value
    public int position;

    public CollectionItemClickEvent(int position) {
        // The position is checked with Assert.assertTrue to be zero or more before it is stored.
        Assert.assertTrue(position >= 0);
        this.position = position;
    }
}
