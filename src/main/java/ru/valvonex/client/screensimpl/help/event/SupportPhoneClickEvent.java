/*
 * Empty ScreenEvent subtype that carries no data; only its class identifies it.
 */
package ru.valvonex.client.screensimpl.help.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class SupportPhoneClickEvent extends ScreenEvent {
}
