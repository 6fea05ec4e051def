/*
 * Screen event holding two ints, a tab position and a position inside that tab, both fixed at
 * construction.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class TabActionButtonClickEvent extends ScreenEvent {
    @Value
    public int tabPos;
    @Value
    public int position;

    public TabActionButtonClickEvent(final int tabPos, final int position) {
        this.tabPos = tabPos;
        this.position = position;
    }
}
