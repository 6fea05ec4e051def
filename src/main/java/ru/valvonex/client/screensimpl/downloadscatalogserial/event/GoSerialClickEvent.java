/*
 * Field-free screen event; only its class identifies it to receivers.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class GoSerialClickEvent extends ScreenEvent {
}
