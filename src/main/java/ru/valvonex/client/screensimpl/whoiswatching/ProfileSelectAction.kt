/*
 * Finishes a profile pick once it is invoked with a version and its info. Switching to a different
 * child profile while the user has no pin and the version parameters require a kids pin opens the
 * child popup. Every other case fires the select-profile use case, typed as ProfileListState.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profile.Profile

internal class ProfileSelectAction(
    private val chosenProfile: Profile,
    private val presenter: WhoIsWatchingPresenter,
    private val currentProfile: Profile,
) : (Int, VersionInfo) -> Unit {
    override fun invoke(curVersion: Int, versionInfo: VersionInfo) {
        // curVersion is unused. Example: an adult picking a child with an empty pin and
        // kids_pin_required true gets the popup, while reselecting the current child is selected
        // directly.
        if (chosenProfile.isChild() &&
            presenter.userController.currentUser.pin.isNullOrEmpty() &&
            versionInfo.parameters.kids_pin_required &&
            currentProfile.id != chosenProfile.id
        ) {
            presenter.navigationInteractor.doBusinessLogic(
                WhoIsWatchingNavigationInteractor.ChildPopup(chosenProfile.id),
            )
        } else {
            // Otherwise the profile is selected directly, and ChosenProfileHandler sees every
            // emitted state before fireUseCase does.
            presenter.fireUseCase(
                ProfileSelectFlow(
                    presenter.profilesInteractor.selectProfile(chosenProfile.id)
                        .onEach(ChosenProfileHandler(chosenProfile, presenter, currentProfile)::invoke),
                ),
                ProfileListState::class.java,
            )
        }
    }
}
