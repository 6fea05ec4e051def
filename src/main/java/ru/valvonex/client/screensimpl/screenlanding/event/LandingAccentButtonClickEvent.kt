/*
 * Declares a screen event whose single field, openedFrom, holds an optional NavigationContext that
 * defaults to null.
 */
package ru.valvonex.client.screensimpl.screenlanding.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.constants.NavigationContext
import ru.valvonex.processor.Value

internal class LandingAccentButtonClickEvent : ScreenEvent() {
    @Value
    private var openedFrom: NavigationContext? = null
}
