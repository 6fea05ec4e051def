/*
 * Event with no data, dispatched by its type alone.
 */
package ru.valvonex.client.screensimpl.profile.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class LogoutButtonClickEvent extends ScreenEvent {
}
