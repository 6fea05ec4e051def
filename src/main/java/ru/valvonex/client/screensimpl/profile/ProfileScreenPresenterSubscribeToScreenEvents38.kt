/*
 * Writes the current user's active profile id and the presenter's B2B flag into the
 * ProfileEditClickEvent itself.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.ProfileEditClickEvent

class ProfileScreenPresenterSubscribeToScreenEvents38 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: ProfileEditClickEvent): Unit {
        event.profileUid = presenter.userController.getCurrentUser().mActiveProfileId
        event.isB2b = presenter.isB2b
    }
}
