/*
 * Carries no data; only its class tells listeners which action happened.
 */
package ru.valvonex.client.screensimpl.filter.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class ClearFilterClickEvent extends ScreenEvent {
}
