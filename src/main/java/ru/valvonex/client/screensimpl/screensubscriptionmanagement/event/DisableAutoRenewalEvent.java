/*
 * Empty ScreenEvent subclass whose type is the whole message it sends.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class DisableAutoRenewalEvent extends ScreenEvent {
}
