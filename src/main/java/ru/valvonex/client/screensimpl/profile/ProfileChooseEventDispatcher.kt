/*
 * Profile click callback that wraps the clicked index in a new ProfileChooseEvent and passes it to
 * fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent

internal class ProfileChooseEventDispatcher(
    private val fireEvent: (ScreenEvent) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fireEvent(ProfileChooseEvent(index))
    }
}
