/*
 * ScreenEvent subtype carrying no data; its class is what identifies it.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class EnableAutoRenewalEvent extends ScreenEvent {
}
