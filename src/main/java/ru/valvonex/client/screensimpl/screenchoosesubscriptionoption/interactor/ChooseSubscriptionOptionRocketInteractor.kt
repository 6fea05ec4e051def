package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ChooseSubscriptionOptionRocketInteractor @Inject constructor(
        val rocket: Rocket,
) : BaseScreenRocketInteractor<ChooseSubscriptionOptionInitData>(
        mRocket = rocket,
) {

    var uiTitle: String? = null
    var errorPopupUiTitle: String? = null

    override fun provideRocketPage(): RocketUIElement {
        // initData must be set before the page is built, or this throws.
        return when (initData!!.type) {
            // Only the trial-already-exists type gets the payment error page; every other type
            // falls back to price selection.
            ChooseSubscriptionOptionInitData.Type.PAYMENT_TRIAL_ALREADY_EXISTS ->
                RocketUiFactory.paymentErrorPage(
                        "card_already_used_for_trial",
                        uiTitle,
                )
            else ->
                // errorVariant, uiTitle (a Java method takes no named arguments)
                RocketUiFactory.priceSelectionPage(
                        "svod_period_collision",
                        uiTitle,
                )
        }
    }

    /**
     * Impression waits while uiTitle is still null.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return uiTitle == null
    }

}
