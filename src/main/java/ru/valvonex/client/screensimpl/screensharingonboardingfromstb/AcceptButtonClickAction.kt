/*
 * A no-argument callback that, on each call, builds a new accept-click event and hands it to the
 * screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.event.SharingOnboardingFromQrAcceptButtonClickEvent

internal class AcceptButtonClickAction(
    private val screen: SharingOnboardingFromStbScreen
) : () -> Unit {
    override fun invoke() {
        val event = SharingOnboardingFromQrAcceptButtonClickEvent()
        screen.fireEvent(event)
    }
}
