/*
 * Turns two marker inputs into navigation: handlers registered in init open the profile-creation
 * screen (tagged as coming from who-is-watching) for AddProfile and the main page for GoToMyIvi.
 */
package ru.valvonex.client.screensimpl.whosiwatching.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class WhoIsWatchingNavigationInteractor @Inject constructor(
        navigator: Navigator,
        stringResourceWrapper: StringResourceWrapper) : BaseNavigationInteractor(navigator) {


    /**
     * Empty marker types; only their class objects are used, as keys for the handlers below.
     */
    class GoToMyIvi
    class AddProfile

    init {
        registerInputHandler(AddProfile::class.java) {
            navigator.showCreateProfileScreen(ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE)
        }

        registerInputHandler(GoToMyIvi::class.java) {
            mNavigator.showMainPage()
        }
    }



}
