/*
 * Screen event telling which item in which tab had its check state changed; the constructor takes
 * the tab position first, then the item position.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class TabUserlistDeleteCheckedEvent extends ScreenEvent {

    @Value
    public int position;

    @Value
    public boolean isChecked;

    @Value
    public int tabPosition;

    public TabUserlistDeleteCheckedEvent(int tabPosition, int position, boolean isChecked) {
        this.position = position;
        this.isChecked = isChecked;
        this.tabPosition = tabPosition;
    }
}
