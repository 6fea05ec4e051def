/*
 * Turns family management screen events into navigator calls. Every handler is registered in the
 * init block, so all of them are in place once the interactor is built. Each handler reads at most
 * the profile id from its event. Back and toolbar back both go back, the two account planks open
 * the same auth screen, and the profile planks open the matching settings screens.
 */
package ru.valvonex.client.screensimpl.familymanagement.interactor

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

@BasePresenterScope
class FamilyManagementNavigationInteractor @Inject constructor(
    navigator: Navigator,
    userController: UserController,
    appStatesGraph: AppStatesGraph
) :
    BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(
            BackEvent::class.java
        ) { input -> navigator.goBack() }

        registerInputHandler(
            ToolBarBackClickEvent::class.java
        ) { input -> navigator.goBack() }

        // The tapped profile is not passed on, so the auth screen opens the same way as for
        // AddAccountPlankClickEvent.
        registerInputHandler(
            FamilyManagementScreenEvents.AccountPlankClickEvent::class.java
        ) { input ->
            navigator.showIviAuthScreen()

        }
        // Only profileId is used here, so isDonor and parents do not change which screen opens.
        registerInputHandler(
            FamilyManagementScreenEvents.AdultProfilePlankClickEvent::class.java
        ) { input ->
            navigator.showProfileSettingsScreen(
                input.profile.profileId)
        }


        registerInputHandler(
            FamilyManagementScreenEvents.ChildProfilePlankClickEvent::class.java
        ) { input ->
            navigator.showChildProfileSettingsScreen(input.profile.profileId)
           }
        registerInputHandler(
            FamilyManagementScreenEvents.AddAccountPlankClickEvent::class.java
        ) { input ->
            navigator.showIviAuthScreen()
        }
        // This event carries no profile, so the fixed id -1 is passed instead of an id taken from
        // the event.
        registerInputHandler(
            FamilyManagementScreenEvents.AddChildPlankClickEvent::class.java
        ) { navigator.showChildProfileSettingsScreen(-1) }

        registerInputHandler(
            FamilyManagementScreenEvents.PinButtonClickEvent::class.java
        ) { event -> handlePinButtonClickEvent(userController, navigator, event) }
    }

    /**
     * userController and navigator are plain constructor parameters, not properties, so the init
     * lambda has to pass them to this method explicitly.
     */
    private fun handlePinButtonClickEvent(
        userController: UserController,
        navigator: Navigator,
        event: FamilyManagementScreenEvents.PinButtonClickEvent,

    ) {
        // With no current profile the click does nothing. Otherwise the current profile's pincode
        // screen opens.
        val currentProfile = userController.currentProfile
        if (currentProfile != null) {
            navigator.showProfilePincode(currentProfile)
        }
    }


}
