/*
 * Turns a button click into a SwitchLanguageClickEvent carrying the locale captured at
 * construction.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.Locale
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchLanguageClickEvent

internal class SwitchLanguageClick(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val locale: Locale,
) : () -> Unit {
    override fun invoke() {
        // A new event is created on every click.
        fireEvent(SwitchLanguageClickEvent(locale))
    }
}
