/*
 * Field-less ScreenEvent subtype; its class alone is the signal it carries.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class BindCardEvent extends ScreenEvent {
}
