/*
 * Scrolled-to-end event for the videos list; it passes the position unchanged to
 * ScrolledToEndEvent.
 */
package ru.valvonex.client.screensimpl.searchresult.events;

import ru.valvonex.client.screens.event.ScrolledToEndEvent;

public class VideosScrolledToEndEvent extends ScrolledToEndEvent {
    public VideosScrolledToEndEvent(int position) {
        super(position);
    }
}
