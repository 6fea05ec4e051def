/*
 * Screen event with mutable content and start position, left at defaults until the sender sets
 * them.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.content.IContent;

public class OpenTrailerClickEvent extends ScreenEvent {
    public IContent content;
    public int startPosition;
}
