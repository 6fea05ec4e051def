/*
 * Click asking to expand the trailer, flagging whether it came from the poster.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ExpandTrailerClickEvent extends ScreenEvent {
    public boolean isFromPoster;

    public ExpandTrailerClickEvent(boolean isFromPoster) {
        this.isFromPoster = isFromPoster;
    }
}
