/*
 * Event with no fields, so handlers can tell it apart only by its class.
 */
package ru.valvonex.client.screensimpl.help.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class ProposeClickEvent extends ScreenEvent {
}
