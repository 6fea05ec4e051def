/*
 * Event with no fields for a click on watch later.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class WatchLaterClickEvent extends ScreenEvent {
}
