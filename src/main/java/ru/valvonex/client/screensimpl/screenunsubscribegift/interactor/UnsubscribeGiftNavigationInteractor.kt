package ru.valvonex.client.screensimpl.screenunsubscribegift.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.UpsaleResultInitData

@StabilityInferred(parameters = 0)
@BasePresenterScope
class UnsubscribeGiftNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    /**
     * Makes the chat the root of a cleared stack, then closes this screen with the CLOSE_OWNER
     * flag.
     */
    fun showChatAndCloseCurrent(data: ChatInitData) {
        // Both steps share one transaction, so the new screen and the close are applied together.
        mNavigator.doInOneTransaction { router ->
            router.showScreenAsRootAndClear(data)
            router.closeScreen(setResult = Navigator.CloseScreenFlags.CLOSE_OWNER)
        }
    }

    /**
     * Opens the result screen in the content scope, then closes this one.
     */
    fun showResultAndCloseCurrent(data: UpsaleResultInitData) {
        mNavigator.doInOneTransaction { router ->
            router.showScreenInContentScope(0, data)
            router.closeCurrent()
        }
    }

    /**
     * Opens the cancel result, then closes this one, in one transaction.
     */
    fun showCancelAutoRenewResultAndCloseCurrent(data: CancelAutoRenewalResultInitData) {
        mNavigator.doInOneTransaction { router ->
            router.showCancelAutoRenewalResult(data)
            router.closeCurrent()
        }
    }
}
