/*
 * A no-argument callback that, on each call, fires a new CloseButtonClickEvent through the screen.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class CloseButtonClickAction(
    private val screen: SharingOnboardingFromStbScreen
) : () -> Unit {
    override fun invoke() {
        val event = CloseButtonClickEvent()
        screen.fireEvent(event)
    }
}
