/*
 * Routes navigation requests from the watch history screen to the Navigator, keyed by the class of
 * the incoming event or init data. All handlers are registered once in the init block, and each
 * forwards its input to a single Navigator call. Both login events open login with the
 * watch-history context. Player requests may go through the pincode screen first.
 */
package ru.valvonex.client.screensimpl.history.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.LoginButtonClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.models.screen.OpenPlayerParams
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData
import ru.valvonex.models.screen.initdata.ContinueWatchInitData
import ru.valvonex.models.screen.initdata.DrmNotSupportedInitData
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData
import ru.valvonex.models.screen.initdata.OpenPlayerInitData
import ru.valvonex.models.screen.initdata.UpdateFirmwareScreenInitData

@BasePresenterScope
class HistoryNavigationInteractor @Inject constructor(
    userSettings: UserSettings,
    navigator: Navigator
) : BaseNavigationInteractor(navigator) {
    init {
        // Both login event types below build identical login init data, so the login screen gets
        // the same LOGIN_FROM_WATCH_HISTORY context whichever one arrives.
        registerInputHandler(
            LoginClickEvent::class.java,
            InputHandler {
                mNavigator.showLogin(
                    LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_WATCH_HISTORY)
                )
            }
        )
        registerInputHandler(
            LoginButtonClickEvent::class.java,
            InputHandler {
                mNavigator.showLogin(
                    LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_WATCH_HISTORY)
                )
            }
        )
        // The following handlers pass the init data object straight to the Navigator without
        // changing it.
        registerInputHandler(
            ModalInformerScreenInitData::class.java,
            InputHandler { mNavigator.showModalInformerScreen(it) }
        )

        registerInputHandler(
            ContinueWatchInitData::class.java,
            InputHandler { mNavigator.continueWatching(it) }
        )

        registerInputHandler(
            DrmNotSupportedInitData::class.java,
            InputHandler { mNavigator.openDrmNotSupported(it) }
        )

        registerInputHandler(
            AgeConfirmationInitData::class.java,
            InputHandler { mNavigator.showAgeConfirmationScreen(it) }
        )

        registerInputHandler(
            UpdateFirmwareScreenInitData::class.java,
            InputHandler { mNavigator.showUpdateFirmwareScreen(it) }
        )

        // Adult content asks for the pincode first when the profile requires it
        registerInputHandler(OpenPlayerParams::class.java, InputHandler {
            // All three checks must pass for the pincode to be shown. For example, adult content
            // with mIsPinNeeded false in the user settings opens the player directly. userSettings
            // is captured by this lambda rather than kept as a field.
            if (mNavigator.needShowPincodeForAdult() && userSettings.mIsPinNeeded && it.isAdultContent) {
                val needToInitData = it.needToInitData
                val bundle = it.bundle
                // Wraps the same bundle and needToInitData that the else branch hands to
                // openPlayer.
                mNavigator.showPincodeScreen(OpenPlayerInitData(bundle, needToInitData))
            } else {
                mNavigator.openPlayer(it.bundle, it.needToInitData)
            }
        })
    }
}
