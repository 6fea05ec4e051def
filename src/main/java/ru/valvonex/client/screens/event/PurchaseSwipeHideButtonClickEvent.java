/*
 * Screen event that carries a tab title, the tab's position and whether it is hidden; the
 * constructor takes the title first, ahead of position and flag.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class PurchaseSwipeHideButtonClickEvent extends ScreenEvent {
    @Value
    public int position;
    @Value
    public final String tabTitle;
    @Value
    public boolean isHidden;

    public PurchaseSwipeHideButtonClickEvent(String title, int position, boolean isHidden) {
        this.position = position;
        this.tabTitle = title;
        this.isHidden = isHidden;
    }
}
