/*
 * Screen event carrying the new pager position, marked with @Value.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.processor.Value;

public class ViewPagerChangeEvent extends ScreenEvent {
    @Value
    public int pagePos;

    public ViewPagerChangeEvent(int pagePos) {
        this.pagePos = pagePos;
    }
}
