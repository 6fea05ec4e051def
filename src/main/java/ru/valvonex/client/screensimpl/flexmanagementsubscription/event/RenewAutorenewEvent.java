/*
 * Marker screen event with no fields; only its type tells it apart.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class RenewAutorenewEvent extends ScreenEvent {
}
