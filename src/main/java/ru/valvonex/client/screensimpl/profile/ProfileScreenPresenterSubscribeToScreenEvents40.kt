/*
 * When the profiles panel becomes visible, sends a profiles-block section impression that lists
 * all of the current user's profiles, with visibility always passed as true.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.ProfilesPanelVisibleEvent

class ProfileScreenPresenterSubscribeToScreenEvents40 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: ProfilesPanelVisibleEvent): Unit {
        presenter.rocketInteractor.sendProfilesBlockSectionImpression(presenter.userController.getCurrentUser().mProfiles, true)
    }
}
