/*
 * Runs for each result of a profile selection and ignores the Boolean it gets. It works out
 * whether the chosen child profile enters its flow for the first time, and records that. It then
 * clears loading and navigates. With a notification id in the init data, it goes to the base
 * screen. Without one, it closes the screen and opens the base screen only on that first child
 * entry.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.models.screen.state.LoadingState

internal class WhoIsWatchingProfileSwitchHandler(
    private val chosenProfile: Profile,
    private val presenter: WhoIsWatchingPresenter,
    private val currentProfile: Profile
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(switched: Boolean) {
        // True only for a child profile whose flow start is not yet recorded for the active
        // profile id. Saving the record makes a later switch to that profile give false.
        val isFlowStartFinished = chosenProfile.isChild()
                && !presenter.userSettings.wasFlowFirstStartedForChild(presenter.userSettings.mUserController.getActiveProfileId())
        if (isFlowStartFinished) {
            presenter.userSettings.saveFlowFirstStartedForChild()
        }
        // The cast throws if initData is any other type. A notifyId other than -1 goes to the base
        // screen, passing whether the profile changed, the child flag and the first-entry flag.
        if ((presenter.initData as WhoIsWatchingInitData).notifyId != -1) {
            presenter.fireState(LoadingState(false))
            presenter.navigationInteractor.doBusinessLogic(
                WhoIsWatchingNavigationInteractor.GoToBaseScreen(
                    currentProfile.id != chosenProfile.id,
                    chosenProfile.isChild,
                    isFlowStartFinished
                )
            )
        } else {
            presenter.fireState(LoadingState(false))
            presenter.navigationInteractor.close()
            // Here the first-entry flag is passed as a literal true, because the branch only runs
            // when it holds.
            if (isFlowStartFinished) {//если не заходили на фло для ребенка, то создаем корневой скрин
                presenter.navigationInteractor.doBusinessLogic(
                    WhoIsWatchingNavigationInteractor.GoToBaseScreen(
                        currentProfile.id != chosenProfile.id,
                        chosenProfile.isChild,
                        true
                    )
                )
            }
        }
    }

}
