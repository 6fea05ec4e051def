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
     * Clears the current stack (this screen with it), then opens the chat on it.
     */
    fun showChatAndCloseCurrent(data: ChatInitData) {
        // Both steps share one transaction, so the clear and the new screen are applied together.
        mNavigator.doInOneTransaction { router ->
            router.clearBackStack()
            router.showChat(data)
        }
    }

    /**
     * Opens the result screen, then closes this one.
     */
    fun showResultAndCloseCurrent(data: UpsaleResultInitData) {
        mNavigator.doInOneTransaction { router ->
            router.showUpsaleResult(data)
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
