/*
 * Screen event with no fields, so handlers can tell it apart from other events only by its class.
 */
package ru.valvonex.client.screensimpl.paymentmethod.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class RemoveCardEvent extends ScreenEvent {
}
