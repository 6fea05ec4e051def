/*
 * Builds the Rocket UI page for a payment-method link result from the screen's init data. The
 * result type picks a confirmed or an error page, and the payment-system key picks the id string
 * passed to either page. Page text comes from the injected string resources.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LinkPaymentMethodResultRocketInteractor @Inject constructor(
        val mRocket: Rocket,
        val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<LinkPaymentMethodResultInitData>(mRocket) {

    public override fun provideRocketPage(): RocketUIElement =
        when (initData.type) {
            ResultType.SUCCESS -> RocketUiFactory.paymentConfirmedPage(getUiId(), mStrings.getString(2131953427))
            ResultType.FAIL -> RocketUiFactory.paymentErrorPage(getUiId(), mStrings.getString(2131953426))
            else -> RocketUIElement.EMPTY
        }

    /**
     * Shared by both page branches; any psKey not listed, null included, falls to the else branch.
     */
    private fun getUiId(): String {
        return when (initData.psKey) {
            PsKey.SBERPAY -> "new_sberpay"
            PsKey.SBP -> "new_sbp"
            PsKey.CARDS -> "new_card"
            else -> ""
        }
    }
}
