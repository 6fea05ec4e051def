/*
 * Runs after a profile is picked. It decides whether a child profile should get the first-start
 * congratulation and records that this flow has started. It then navigates to the base screen with
 * flags built from the chosen and current profiles.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.models.profile.Profile

class ChosenProfileHandler constructor(
    private val chosenProfile: Profile,
    private val presenter: WhoIsWatchingPresenter,
    private val currentProfile: Profile
) {
    suspend operator fun invoke(value: Boolean) {
        // The started check is keyed by the user controller's active profile id, not by
        // chosenProfile.id. The flag is saved before navigating, but the value computed here is
        // what GoToBaseScreen receives.
        val showChildBirthdayCongratulate =
            chosenProfile.isChild && !presenter.userSettings.wasFlowFirstStartedForChild(
                presenter.userSettings.mUserController.activeProfileId
            )

        if (showChildBirthdayCongratulate) {
            presenter.userSettings.saveFlowFirstStartedForChild()
        }

        presenter.navigationInteractor.doBusinessLogic(
            WhoIsWatchingNavigationInteractor.GoToBaseScreen(
                currentProfile.id != chosenProfile.id,
                chosenProfile.isChild,
                showChildBirthdayCongratulate
            )
        )
    }
}
