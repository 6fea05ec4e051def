/*
 * Builds the page element for the form that links a payment method, with the UI id taken from the
 * payment method set on the interactor. Set psMethod before reading paymentFormPage, because the
 * getter reads whatever value is stored at that moment.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketLinkPaymentMethodInteractor @Inject constructor(
    private val strings: StringResourceWrapper,
) {
    /**
     * Null, or any method other than SBERPAY or SBP, gives the card UI id.
     */
    var psMethod: PsMethod? = null
    /**
     * This is resolved from the current psMethod on every getPaymentFormPage call, so later
     * changes to it are picked up.
     */
    private val uiId: String get() = run {
        when (psMethod) {
            PsMethod.SBERPAY -> RocketPaymentInteractor.UiId.NEW_SBERPAY.id
            PsMethod.SBP -> RocketPaymentInteractor.UiId.NEW_SBP.id
            else -> RocketPaymentInteractor.UiId.NEW_CARD.id
        }
    }

    /**
     * Each read creates a new element with a localized title.
     */
    val paymentFormPage: RocketUIElement get() = RocketUiFactory.paymentFormPage(
        uiId,
        strings.getString(R.string.rkt_link_a_payment_method),
        null,
        null
    )
}
