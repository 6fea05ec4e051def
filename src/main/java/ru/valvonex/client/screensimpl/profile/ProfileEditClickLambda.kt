/*
 * Click handler that sends a new ProfileEditClickEvent through the captured fireEvent callback
 * each time it is invoked.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileEditClickEvent

private class ProfileEditClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        fireEvent(ProfileEditClickEvent())
    }
}
