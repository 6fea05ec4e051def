/*
 * Marker event with no fields; receivers tell it apart from other ScreenEvent subclasses by its
 * type alone.
 */
package ru.valvonex.client.screensimpl.about.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public final class OfferClickEvent extends ScreenEvent {
}
