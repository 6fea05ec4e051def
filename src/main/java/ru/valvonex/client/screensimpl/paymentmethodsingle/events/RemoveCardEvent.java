/*
 * Screen event with no fields, so its class alone tells registered handlers what happened.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class RemoveCardEvent extends ScreenEvent {
}
