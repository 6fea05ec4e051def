/*
 * A no-argument callback that, on each call, builds a new invite-click event and hands it to the
 * screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.event.SharingOnboardingFromQrInviteButtonClickEvent

internal class InviteButtonClickAction(
    private val screen: SharingOnboardingFromStbScreen
) : () -> Unit {
    override fun invoke() {
        val event = SharingOnboardingFromQrInviteButtonClickEvent()
        screen.fireEvent(event)
    }
}
