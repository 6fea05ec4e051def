/*
 * Event with no fields that signals the trailer was expanded.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ExpandedTrailerEvent extends ScreenEvent {
}
