/*
 * Screen event recording a poster click by tab title and poster position, both marked @Value.
 */
package ru.valvonex.client.screens.event;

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
