/*
 * Screen event with no payload; the type itself is the signal.
 */
package ru.valvonex.pages.event.old;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class BrandingClickEvent extends ScreenEvent { }
