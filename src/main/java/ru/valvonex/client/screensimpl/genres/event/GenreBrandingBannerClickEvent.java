/*
 * Payload-free ScreenEvent; receivers tell it apart by its class alone.
 */
package ru.valvonex.client.screensimpl.genres.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class GenreBrandingBannerClickEvent extends ScreenEvent {
}
