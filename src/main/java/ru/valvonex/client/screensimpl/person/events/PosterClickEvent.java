/*
 * Screen event that carries the title of the tab a poster was clicked in and the poster's position
 * within that tab.
 */
package ru.valvonex.client.screensimpl.person.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class PosterClickEvent extends ScreenEvent {
    @Value
    public String mTabTitle;
    @Value
    public int mPosterPos;

    public PosterClickEvent(String tabTitle, int posterPos) {
        mTabTitle = tabTitle;
        mPosterPos = posterPos;

    }
}
