/*
 * Adapts fireEvent into a one-argument callback that forwards the given profile index unchanged
 * inside a new ProfileChooseEvent, without checking its range.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent

internal class ProfileChooseLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : Function1<Int, Unit> {

    override fun invoke(profileIndex: Int) {
        fireEvent(ProfileChooseEvent(profileIndex))
    }
}
