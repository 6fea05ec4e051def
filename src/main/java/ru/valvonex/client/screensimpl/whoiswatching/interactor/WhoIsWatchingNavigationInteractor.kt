/*
 * Turns input objects into Navigator calls. The init block registers one handler per input class
 * with BaseNavigationInteractor, so the class of the object that is passed in selects the
 * navigation. Most of the nested classes exist only as such inputs, and their fields parameterise
 * the chosen call. Profile and GodFatherUser from the models package are routed in the same way. A
 * GodFatherUser leads to the pincode screen with init data built from that account.
 */
package ru.valvonex.client.screensimpl.whoiswatching.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData

@BasePresenterScope
class WhoIsWatchingNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator) {

    /**
     * The handlers are registered in init, so they are in place as soon as the scoped interactor
     * is constructed.
     */
    init {
        registerInputHandler(AddProfile::class.java) {
            navigator.showCreateProfileTypeScreen()
        }

        registerInputHandler(AddAccount::class.java) {
            navigator.showAddAnotherProfileScreen()
        }

        // The third argument is the input's isFromMotivation flag, which defaults to false; the
        // first two arguments are fixed.
        registerInputHandler(AddChildProfile::class.java) { inputObject: AddChildProfile ->
            navigator.showLoginWithPinScreen(null, true, inputObject.isFromMotivation)
        }

        // The three flags act independently and in order: first the flow is either restarted or
        // the current fragment closed, then the top screen is optionally reloaded, then the
        // message is optionally shown. For example, showFlow=false with shouldReloadScreen=true
        // closes the fragment and then reloads whatever screen is now on top.
        registerInputHandler(GoToBaseScreen::class.java) { inputObject ->
            if (inputObject.showFlow) {
                navigator.restartFlow()
            } else {
                navigator.closeCurrentFragment()
            }

            if (inputObject.shouldReloadScreen) {
                navigator.reloadTopScreen()
            }

            if (inputObject.childProfileChosen) {
                navigator.showWatchAvailableAfterDelayMessage()
            }
        }

        registerInputHandler(ChildPopup::class.java) { inputObject ->
            navigator.closeCurrentFragment()
            navigator.openPopup(inputObject.profileId)
        }

        registerInputHandler(ShowPincode::class.java) {
            navigator.showPincodeScreen()
        }

        registerInputHandler(Profile::class.java) {
            navigator.showProfiles()
        }

        // The account's session is copied as is into the init data. closeWithPrevious and the
        // WHO_IS_WATCHING initiator tell the pincode screen where it was opened from.
        registerInputHandler(GodFatherUser::class.java) { account ->
            val session = account.session

            val data = ShowAdultProfileFromChildInitData().apply {
                this.session = session
                closeWithPrevious = true
                screenInitiator = ShowAdultProfileFromChildInitData.ScreenInitiator.WHO_IS_WATCHING
            }

            navigator.showPincodeScreen(data)
        }
    }

    /**
     * Flags read only by the GoToBaseScreen handler above; see that handler for the order in which
     * they apply.
     */
    class GoToBaseScreen(
        val shouldReloadScreen: Boolean,
        val childProfileChosen: Boolean,
        val showFlow: Boolean
    )

    data class ChildPopup(val profileId: Long)

    class AddChildProfile(val isFromMotivation: Boolean = false)

    data class AddProfile(val isFromMotivation: Boolean = false)

    class AddAccount

    class ShowPincode

    class LogoutWithPin

    class Logout
}
