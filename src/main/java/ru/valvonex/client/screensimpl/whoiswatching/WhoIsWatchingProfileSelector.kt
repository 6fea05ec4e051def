/*
 * Runs as the version callback that WhoIsWatchingChooseAccountHandler passes to withVersion, and
 * decides what picking a profile of the current user does. An adult non-master profile is not
 * switched. Instead it sends a subscription-sharing action carrying the profile id and stores the
 * close preference. A child profile that needs a kids pin opens a child popup. Every other pick
 * starts profile selection: each emitted value goes to WhoIsWatchingProfileSwitchHandler, and the
 * result is fired as a use case for ProfileListState.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.state.LoadingState

internal class WhoIsWatchingProfileSelector(
    private val chosenProfile: Profile,
    private val presenter: WhoIsWatchingPresenter,
    private val currentProfile: Profile
) : (Int, VersionInfo) -> Unit {

    override fun invoke(version: Int, info: VersionInfo) {
        val chosenProfile = this.chosenProfile

        if (chosenProfile.isAdult && !chosenProfile.isMaster) {
            presenter.preferencesManager.put("PREF_CLOSE_WHO_IS_WATCHING", true)
            presenter.appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(Action.USER_SUBSCRIPTION_SHARING_SEND, ActionParams().apply { this.uid = chosenProfile.id })
                )
            )
            presenter.fireState(LoadingState(false))
        } else {
            // The popup needs all four conditions: a child profile, a user pin that is null or
            // empty, kids_pin_required set in the version parameters, and a profile different from
            // the active one.
            if (chosenProfile.isChild() && presenter.userController.currentUser.pin.isNullOrEmpty() &&
                info.parameters.kids_pin_required && currentProfile.id != chosenProfile.id
            ) {
                presenter.fireState(LoadingState(false))
                presenter.navigationInteractor.doBusinessLogic(WhoIsWatchingNavigationInteractor.ChildPopup(chosenProfile.id))
            } else {

                // onEach is lazy, so nothing runs until fireUseCase collects the wrapped flow. The
                // switch handler then runs for each Boolean before it is mapped to a state.
                val state =
                    presenter.profilesInteractor.selectProfile(chosenProfile.id).onEach {
                        WhoIsWatchingProfileSwitchHandler(chosenProfile, presenter, currentProfile).invoke(it)
                    }

                presenter.fireUseCase(
                    WhoIsWatchingProfileSwitchFlow(state),
                    ProfileListState::class.java
                )
            }
        }
    }

}
