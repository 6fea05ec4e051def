/*
 * Forwards each click to fireEvent as a SwitchLanguageClickEvent carrying the locale fixed at
 * construction.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.Locale

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchLanguageClickEvent

internal class SwitchLanguageClickHandler(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val locale: Locale,
) : () -> Unit {
    override fun invoke() {
        fireEvent(SwitchLanguageClickEvent(locale))
    }
}
