/*
 * Click callback for the referral tile: each call builds a new ReferralProgramClickEvent and
 * passes it to fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.ReferralProgramClickEvent

internal class ReferralProgramClickAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() =
        fireEvent(ReferralProgramClickEvent())
}
