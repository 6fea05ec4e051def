/*
 * Screen event naming an item and its tab; the constructor takes the tab position before the item
 * position, the opposite of the field order.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class TabUserlistSwipeDeleteButtonClickEvent extends ScreenEvent {

    @Value
    public int position;

    @Value
    public int tabPosition;

    public TabUserlistSwipeDeleteButtonClickEvent(int tabPosition, int position) {
        this.position = position;
        this.tabPosition = tabPosition;
    }
}
