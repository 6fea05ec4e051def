/*
 * Event with no fields for a click on upcoming series.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class UpcomingSeriesClickEvent extends ScreenEvent {
}
