/*
 * Screen event with no payload; receivers react to its type alone.
 */
package ru.valvonex.client.screensimpl.genres.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class GenreSortDismissEvent extends ScreenEvent {
    public GenreSortDismissEvent() {}
}
