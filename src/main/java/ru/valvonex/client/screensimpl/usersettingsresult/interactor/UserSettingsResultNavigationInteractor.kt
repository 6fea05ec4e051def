/*
 * Binds the user-settings-result screen's inputs to Navigator calls. When the interactor is built,
 * it registers one handler for each input class. The back event goes back, and the next-button
 * event opens the settings screen.
 */
package ru.valvonex.client.screensimpl.usersettingsresult.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.usersettingsresult.event.UserSettingsResultNextButtonClickEvent
import ru.valvonex.models.screen.initdata.ScreenInitData

@BasePresenterScope
class UserSettingsResultNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(BackEvent::class.java) {
            navigator.onBackPressed()
        }
        registerInputHandler(UserSettingsResultNextButtonClickEvent::class.java) {
            navigator.showSettingsScreen()
        }
        // Receiving ScreenInitData closes the current fragment instead of showing anything.
        registerInputHandler(ScreenInitData::class.java) {
            navigator.closeCurrentFragment()
        }
    }
}
