/*
 * Empty screen event that carries no data beyond its class.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class CloseScreenEvent extends ScreenEvent {
}
