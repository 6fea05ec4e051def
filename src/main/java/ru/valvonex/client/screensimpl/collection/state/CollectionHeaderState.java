/*
 * Screen state that holds a single title string for a collection header, and rejects a null title
 * at construction.
 */
package ru.valvonex.client.screensimpl.collection.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public class CollectionHeaderState extends ScreenState {

    @Value
    public String title;

    public CollectionHeaderState(final String title) {
        Assert.assertNotNull(title);
        this.title = title;
    }
}
