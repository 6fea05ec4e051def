/*
 * Event with no fields for a click on the rate content control.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class RateContentClickEvent extends ScreenEvent {
}
