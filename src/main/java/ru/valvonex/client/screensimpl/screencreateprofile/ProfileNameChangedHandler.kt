/*
 * Keeps the latest profile name from each ProfileNameChangedEvent in the presenter, replacing the
 * previous name without checking it.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.screensimpl.screencreateprofile.event.ProfileNameChangedEvent

internal class ProfileNameChangedHandler(
    private val presenter: CreateProfileScreenPresenter,
) : suspend (ProfileNameChangedEvent) -> Unit {
    override suspend fun invoke(event: ProfileNameChangedEvent) {
        presenter.profileName = event.profileName
    }
}
