/*
 * ScreenEvent with no fields, so its class is the whole message.
 */
package ru.valvonex.client.screensimpl.genres.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class GenreClearFiltersEvent extends ScreenEvent {
}
