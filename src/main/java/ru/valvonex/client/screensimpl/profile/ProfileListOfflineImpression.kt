/*
 * Sends a profile block section impression for the current user's profiles, but only when the list
 * state allows showing profiles.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screens.state.ProfileListState

class ProfileListOfflineImpression(private val presenter: ProfileScreenPresenter) {

    operator fun invoke(listState: ProfileListState) {
        if (listState.canShowProfiles) {
            presenter.rocketInteractor.sendProfilesBlockSectionImpression(presenter.userController.currentUser.mProfiles, false)
        }
    }

}
