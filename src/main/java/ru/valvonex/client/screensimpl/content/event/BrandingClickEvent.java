/*
 * Event with no fields that signals a click on the branding element.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class BrandingClickEvent extends ScreenEvent {
}
