package ru.valvonex.client.screensimpl.screendownsale.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData

@BasePresenterScope
class DownsaleNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {

    init {
        // The close button leaves the downsale screen through the navigator. No other input is
        // handled here.
        registerInputHandler(CloseButtonClickEvent::class.java) { navigator.closeFromCurrentScreen() }
    }

    fun showDownsaleSuccessPopup(data: PopupConstructorInitData) {
        mNavigator.showPopup(data)
    }

    /** The popup that tells the downsale failed (DOWNSALE_UNSUCCESS_POPUP). */
    fun showDownsaleErrorPopup(data: PopupConstructorInitData) {
        mNavigator.showPopup(data)
    }

    /**
     * After the renewal is cancelled this screen closes and the cancel result, which asks for
     * feedback, is shown, in one transaction.
     */
    fun showPopupCancelSubscriptionFeedback(data: CancelAutoRenewalResultInitData) {
        mNavigator.doInOneTransaction(CancelAutoRenewalResultTransaction(data, 0))
    }
}
